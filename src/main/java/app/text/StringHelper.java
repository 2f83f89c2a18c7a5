package app.text;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    public static float mapRange (float value, float in_min, float in_max, float out_min) {
        return (value - in_min) * in_max + out_min;
    }

    /**
     * A null string appends as the text "null" rather than throwing.
     */
    public static StringBuilder newBuilder(String param1String){
        return (new StringBuilder()).append(param1String);
    }

    /**
     * Appends to a new builder and returns it unbuilt, so callers can keep appending.
     */
    public static StringBuilder concatMixed(String param1String1, int counter, String param1String2, int child_failures, String param1String3) {
        return newBuilder(param1String1).append(counter).append(param1String2).append(child_failures).append(param1String3);
    }

    public static StringBuilder concatLong(String param1String1, long interfaceVersion, String param1String2) {
        return newBuilder(param1String1).append(interfaceVersion).append(param1String2);
    }

    public static StringBuilder concat5(String param1String1, String param1String2, String param1String3, String param1String4, String param1String5) {
        return newBuilder(param1String1).append(param1String2).append(param1String3).append(param1String4).append(param1String5);
    }

    /**
     * The second string is the log tag; the message is the first string followed by the number.
     */
    public static void logWarning(String param1String1, int action, String param1String2) {
        Log.w(param1String2, param1String1 + action);
    }

    /**
     * Mutates the caller's builder in place and returns nothing.
     */
    public static void appendAll(StringBuilder param1StringBuilder, String param1String1, long interfaceVersion, String param1String2) {
        param1StringBuilder.append(param1String1);
        param1StringBuilder.append(interfaceVersion);
        param1StringBuilder.append(param1String2);
    }

    public static String concatInt(String param1String, int interfaceVersion){
        return param1String + interfaceVersion;
    }

    public static String concat2(String param1String1, String param1String2){
        return param1String1 + param1String2;
    }

    public static String concat3(String param1String1, String param1String2, String param1String3){

        return param1String1 + param1String2 + param1String3;
    }

    public static String appendTwo(StringBuilder param1StringBuilder, String param1String1, String param1String2){
        param1StringBuilder.append(param1String1);
        param1StringBuilder.append(param1String2);
        return param1StringBuilder.toString();
    }

    /**
     * Mutates the caller's builder; the parser's position comes before the suffix.
     */
    public static String appendPosition(XmlPullParser param1XmlPullParser, StringBuilder param1StringBuilder, String param1String){
        param1StringBuilder.append(param1XmlPullParser.getPositionDescription());
        param1StringBuilder.append(param1String);
        return param1StringBuilder.toString();
    }

}
