package com.garrilia.aviation.utils.map;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：绘制多边行标记枚举
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DipType {
    /**
     *中心
     */
    int TYPE_CENTER = 1;

    /**
     * 左
     */
    int TYPE_LEFT = 2;

    /**
     * 顶部
     */
    int TYPE_TOP = 3;

    /**
     * 右中
     */
    int TYPE_RIGHT = 4;


    /**
     * 底部
     */
    int TYPE_BOTTOM = 5;
}
