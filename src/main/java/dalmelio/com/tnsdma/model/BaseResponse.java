/*
 * Holds the success code and message that every response class extending it reads from JSON.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    @SerializedName("Success")
    private int success;

    @SerializedName("message")
    private String message;

    /**
     * Gson uses a no-argument constructor when one exists, so a reply without a Success key still
     * reads as success.
     */
    public BaseResponse() {
        success = 1;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the exact value 1 counts as success; 0, 2 or -1 all give false.
     */
    public boolean isSuccess() {
        return (success == 1);
    }


}
