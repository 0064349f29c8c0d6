// Stand-in for the drone UX widget library (dji.v5.ux, not published as a binary): a value the library's widgets
// broadcast through the keyed store; the project reads none of its members.
package dji.v5.ux.core.communication;

public final class BroadcastValues {
}
