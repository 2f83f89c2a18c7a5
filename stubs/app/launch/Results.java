// Stand-in for the Play Billing library's table of fixed billing results.
package app.launch;

public final class Results {
    public static final Result b = make(3, "Billing service unavailable on device.");
    public static final Result c = make(5, "Client is already in the process of connecting to billing service.");
    public static final Result d = make(-2, "Client does not support extra params.");
    public static final Result e = make(6, "An internal error occurred.");
    public static final Result f = make(0, "");
    public static final Result g = make(-1, "Service connection is disconnected.");
    public static final Result h = make(-3, "Timeout communicating with service.");
    public static final Result i = make(-2, "Client does not support subscriptions.");
    public static final Result j = make(-2, "Client does not support multi-item purchases.");
    public static final Result k = make(-2, "Client does not support offer tokens.");
    public static final Result l = make(-2, "Client does not support ProductDetails.");
    public static final Result defaultResult = h;

    private static Result make(int code, String message) {
        Result result = new Result();
        result.a = code;
        result.b = message;
        return result;
    }
}
