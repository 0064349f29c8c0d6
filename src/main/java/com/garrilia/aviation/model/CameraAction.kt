/*
 * Lists three camera actions: shoot, record and finish.
 */
package com.garrilia.aviation.model

enum class CameraAction {
    SHOOT, RECORD, FINISH
}
