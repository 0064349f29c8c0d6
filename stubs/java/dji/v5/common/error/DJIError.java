// Stand-in for the drone SDK (a device, not served in a form that runs here): the error the stand-in reports.
package dji.v5.common.error;

public class DJIError implements IDJIError {
    private final ErrorType type;
    private final String code;
    private final String description;

    public DJIError(ErrorType type, String code, String description) {
        this.type = type;
        this.code = code;
        this.description = description;
    }

    @Override public ErrorType errorType() { return type; }
    @Override public String errorCode() { return code; }
    @Override public String innerCode() { return code; }
    @Override public String hint() { return description; }
    @Override public String description() { return description; }

    @Override
    public String toString() {
        return "ErrorImp{errorType='" + type + "', errorCode='" + code + "', description='" + description + "'}";
    }
}
