/*
 * Holds one submenu entry: an id, a URL, a display name and an icon string, each reached through a
 * getter and setter. The constructor sets only the name and the icon, so the id and URL stay null
 * until their setters are called.
 */
package zg.android.com.classify.bean;

public class MenuSubBean {
    private String submenuid;
    private String suburl;
    private String submenuname;
    private String subicon;
    public MenuSubBean(String submenuname, String subicon){
        this.submenuname = submenuname;
        this.subicon = subicon;
    }

    public String getSubmenuname() {
        return submenuname;
    }

    public void setSubmenuname(String submenuname) {
        this.submenuname = submenuname;
    }

    public String getSubicon() {
        return subicon;
    }

    public void setSubicon(String subicon) {
        this.subicon = subicon;
    }

    public String getSuburl() {
        return suburl;
    }

    public void setSuburl(String suburl) {
        this.suburl = suburl;
    }

    public String getSubmenuid() {
        return submenuid;
    }

    public void setSubmenuid(String submenuid) {
        this.submenuid = submenuid;
    }
}
