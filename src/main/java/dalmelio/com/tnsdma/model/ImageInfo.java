/*
 * Holds one image's name and path, read from the JSON keys image_name and image_path into public
 * fields that have no getters.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    @SerializedName("image_name")
    public String imageName;

    @SerializedName("image_path")
    public String imagePath;
}
