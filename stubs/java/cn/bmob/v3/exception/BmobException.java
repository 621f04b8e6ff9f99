// Stand-in for the Bmob cloud SDK's BmobException: an error with a numeric code.
package cn.bmob.v3.exception;

public class BmobException extends Exception {
    private final int code;

    public BmobException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
