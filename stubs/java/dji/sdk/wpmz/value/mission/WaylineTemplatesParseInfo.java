// Replacement for the waypoint-file library (com.dji.wpmzsdk / dji.sdk.wpmz), which no registry serves: the members this project calls.
package dji.sdk.wpmz.value.mission;

import java.util.ArrayList;
import java.util.List;

public class WaylineTemplatesParseInfo {
    private final List<WaylineTemplate> templates = new ArrayList<>();

    public List<WaylineTemplate> getTemplates() { return templates; }
}
