// Stand-in for Firebase Authentication's internal enrolled-factor record (shipped name fcd): phone number, display name, enrolment time, enrolment id and TOTP info; the sign-in stand-in never produces one.
package unnamed;

public final class fcd {
    public String a;
    public String b;
    public long c;
    public String d;
    public Object e;
}
