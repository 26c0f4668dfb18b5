/*
 * Holds eight String fields (name, num, address, birthday, sex, mingZu, authority and period),
 * each set and read through plain accessors with no checks.
 */
package idcard;

public class CardInfo {

    private String name;
    private String num;
    private String address;
    /**
     * birthday and period are free text: no date is parsed or validated, so any format the caller
     * sets is kept.
     */
    private String birthday;
    private String sex;
    private String mingZu;
    private String authority;
    private String period;

    public String getName() {
        return name;
    }

    /**
     * Setters keep null and empty values as given; nothing here trims or checks them.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMingZu() {
        return mingZu;
    }

    public void setMingZu(String mingZu) {
        this.mingZu = mingZu;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
