/*
 * Static string helpers. The builder helpers start from newBuilder and return the StringBuilder
 * for further appends, while appendAll, appendTwo and appendPosition write into a builder the
 * caller owns.
 */
package app.text;

import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    public static float mapRange (float value, float in_min, float in_max, float out_min) {
        // Traced: value 5, in_min 2, in_max 3 and out_min 1 give (5 - 2) times 3 plus 1, which is
        // 10.
        return (value - in_min) * in_max + out_min;
    }

    public static StringBuilder newBuilder(String text){
        return new StringBuilder().append(text);
    }

    public static StringBuilder concatMixed(String first, int firstNumber, String second, int secondNumber, String third) {
        return newBuilder(first).append(firstNumber).append(second).append(secondNumber).append(third);
    }

    public static StringBuilder concatLong(String prefix, long number, String suffix) {
        return newBuilder(prefix).append(number).append(suffix);
    }

    public static StringBuilder concat5(String first, String second, String third, String fourth, String fifth) {
        return newBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * The number follows the message with no separator, so "count=" and 3 log "count=3" under tag.
     */
    public static void logWarning(String message, int number, String tag) {
        Log.w(tag, message + number);
    }

    public static void appendAll(StringBuilder builder, String prefix, long number, String suffix) {
        builder.append(prefix);
        builder.append(number);
        builder.append(suffix);
    }

    public static String concatInt(String prefix, int number){
        return prefix + number;
    }

    public static String concat2(String first, String second){
        return first + second;
    }

    public static String concat3(String first, String second, String third){

        return first + second + third;
    }

    /**
     * Returns the builder's whole contents, including anything it held before these two appends.
     */
    public static String appendTwo(StringBuilder builder, String first, String second){
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendPosition(XmlPullParser parser, StringBuilder builder, String suffix){
        // getPositionDescription gives the parser's current location as text, and suffix follows
        // it.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

}
