/*
 * Serializable record of an employee's name, full department name, email and mobile, all plain
 * strings with getters and setters. SSoBean holds one in its employee field, so it is serialized
 * together with the sign-on result.
 */
package zg.com.android.login.bean;

import java.io.Serializable;

/**
 * 登录用户的员工信息
 */
public class Employee implements Serializable {

    private String name;

    private String deptFullname;

    private String email;

    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptFullname() {
        return deptFullname;
    }

    public void setDeptFullname(String deptFullname) {
        this.deptFullname = deptFullname;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
