/*
 * Holds one department entry from JSON: an int id from key departmentID, which reads as 0 when the
 * key is absent, and a name from departmentName.
 */
package dalmelio.com.tnsdma.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Department implements Serializable {
    @SerializedName("departmentID")
    private int departmentId;

    @SerializedName("departmentName")
    private String departmentName;

    public int getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }
}
