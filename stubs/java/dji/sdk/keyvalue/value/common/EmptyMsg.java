// Stand-in for the drone SDK (a device): the members this project calls.
// The parameter and result type of actions that carry none.
package dji.sdk.keyvalue.value.common;

public class EmptyMsg {
}
