/*
 * Serializable data holder with two string fields and a list of detail strings, each exposed
 * through a plain getter and setter.
 */
package zg.com.android.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so instances can go through Java serialization, for example as Intent extras or in
 * a Bundle.
 */
public class ResourceItem implements Serializable {

    private String srcCode;
    private String srcEdType;
    private List<String> details;

    public String getSrcCode() {
        return srcCode;
    }

    public void setSrcCode(String srcCode) {
        this.srcCode = srcCode;
    }

    public String getSrcEdType() {
        return srcEdType;
    }

    public void setSrcEdType(String srcEdType) {
        this.srcEdType = srcEdType;
    }

    public List<String> getDetails() {
        return details;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getDetails.
     */
    public void setDetails(List<String> details) {
        this.details = details;
    }
}
