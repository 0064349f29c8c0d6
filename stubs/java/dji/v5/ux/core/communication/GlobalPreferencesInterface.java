// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): the library's global settings;
// the project reads none of them.
package dji.v5.ux.core.communication;

public interface GlobalPreferencesInterface {
}
