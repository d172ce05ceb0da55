/*
 * Mutable set of String share fields reached through getters and setters. Each field starts null
 * and holds whatever reference its setter last received, with no checks or defaults. Implementing
 * Serializable lets an instance pass through Java serialization, and since every field is a
 * non-transient String, all of them are written out.
 */
package unnamed;

import java.io.Serializable;

public class AdUnitParams implements Serializable {

    /**
     * Callers see null for any field whose setter has never run, so readers must handle a missing
     * value.
     */
    private String name;
    private String caption;
    private String link;
    private String picture;
    private String description;
    private String message;
    private String target;
    private String extra;
    private String source;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPair(String sibilingValue, String currentValue) {
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getLink() {
        return link;
    }

    public void setSource(String source) {
        this.source = source;

    }

    public String getPicture() {
        return picture;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDescription() {
        return description;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getMessage() {
        return message;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExtra() {
        return extra;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSource() {
        return source;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
