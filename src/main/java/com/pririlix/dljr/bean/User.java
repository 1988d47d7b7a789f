/*
 * Mutable holder for one user account record: private fields, each read and written through a
 * public getter and setter pair, with no logic except isLogIn, which treats a nonzero id as signed
 * in. Fields declared as Object (salt, lastLogoutTime, recommendId, clientId, deviceType,
 * alipayUserId, alipayAuthToken) accept any value and are returned uncast, so callers must cast
 * what they read. With no constructor declared, numeric fields start at zero and reference fields
 * at null until a setter runs, so a freshly created instance reports not logged in. No setter
 * validates or transforms its argument.
 */
package com.pririlix.dljr.bean;

/**
 * No equals or hashCode is declared, so two User objects holding identical field values still
 * compare unequal with equals and hash as distinct keys in a HashMap or HashSet.
 */
public class User {

    /**
     * Doubles as the login marker: isLogIn reads only this field, so leaving it at its default of
     * 0 keeps the object in the signed-out state.
     */
    private int id;
    private String mobile;
    private String password;
    private int sex;
    /**
     * Declared as Object, unlike password beside it, so any type can be stored here and readers
     * must cast to the type that was written.
     */
    private Object salt;
    private int userType;
    private String realName;
    private String idNo;
    /**
     * Held as a long while birthday below is a String; no unit or date format is fixed or checked
     * by this class.
     */
    private long createTime;
    /**
     * Kept as free text; nothing parses it, so any string, including null or an empty one, is
     * accepted.
     */
    private String birthday;
    private String imageUrl;
    private long lastLoginTime;
    private String lastLoginIp;
    private Object lastLogoutTime;
    /**
     * Stands apart from availableCreditAmount: no check keeps the available amount at or below
     * this total, and either can be set negative.
     */
    private int totalCreditAmount;
    private int availableCreditAmount;
    private int creditScore;
    private int creditLevel;
    /**
     * This and the other verification fields up to userVerified are plain ints rather than
     * booleans, so any integer is accepted and the meaning of each value is decided by the code
     * that sets and reads them.
     */
    private int infoVerified;
    private int zmxyVerified;
    private int mobileVerified;
    private int idVerified;
    private int bioVerified;
    private int bankVerified;
    private int contactVerified;
    /**
     * Score stored next to the verification flags but independent of them; setting zmxyVerified
     * does not change it or the other way round.
     */
    private int zmxyScore;
    private int accumulationVerified;
    private int socialSecurityVerified;
    private int creditCheckingVerified;
    private int userVerified;
    private String invitationCode;
    private int status;
    private Object recommendId;
    private Object clientId;
    private Object deviceType;
    private Object alipayUserId;
    private Object alipayAuthToken;
    private int maxRepayNum;
    private String bankAccount;
    /**
     * An int like the credit amounts, so the largest value it can hold is Integer.MAX_VALUE;
     * larger sums must be handled before calling the setter.
     */
    private int availableLoanAmount;
    private int creditCardAmount;
    private int userLevel;
    private String nickname;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * The field is an int but the getter returns Object, so the value is autoboxed to an Integer;
     * callers need a cast such as (Integer) user.getSex() to get a number back, while the setter
     * still takes an int.
     */
    public Object getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returns whatever object was last stored, or null if setSalt was never called.
     */
    public Object getSalt() {
        return salt;
    }

    public void setSalt(Object salt) {
        this.salt = salt;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    /**
     * Returns Object, whereas getLastLoginTime returns a long, so login and logout times can hold
     * different types and must be handled separately when compared.
     */
    public Object getLastLogoutTime() {
        return lastLogoutTime;
    }

    public void setLastLogoutTime(Object lastLogoutTime) {
        this.lastLogoutTime = lastLogoutTime;
    }

    public int getTotalCreditAmount() {
        return totalCreditAmount;
    }

    public void setTotalCreditAmount(int totalCreditAmount) {
        this.totalCreditAmount = totalCreditAmount;
    }

    public int getAvailableCreditAmount() {
        return availableCreditAmount;
    }

    public void setAvailableCreditAmount(int availableCreditAmount) {
        this.availableCreditAmount = availableCreditAmount;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public int getInfoVerified() {
        return infoVerified;
    }

    public void setInfoVerified(int infoVerified) {
        this.infoVerified = infoVerified;
    }

    public int getZmxyVerified() {
        return zmxyVerified;
    }

    public void setZmxyVerified(int zmxyVerified) {
        this.zmxyVerified = zmxyVerified;
    }

    public int getMobileVerified() {
        return mobileVerified;
    }

    public void setMobileVerified(int mobileVerified) {
        this.mobileVerified = mobileVerified;
    }

    public int getIdVerified() {
        return idVerified;
    }

    public void setIdVerified(int idVerified) {
        this.idVerified = idVerified;
    }

    public int getBioVerified() {
        return bioVerified;
    }

    public void setBioVerified(int bioVerified) {
        this.bioVerified = bioVerified;
    }

    public int getBankVerified() {
        return bankVerified;
    }

    public void setBankVerified(int bankVerified) {
        this.bankVerified = bankVerified;
    }

    public int getContactVerified() {
        return contactVerified;
    }

    public void setContactVerified(int contactVerified) {
        this.contactVerified = contactVerified;
    }

    public int getZmxyScore() {
        return zmxyScore;
    }

    public void setZmxyScore(int zmxyScore) {
        this.zmxyScore = zmxyScore;
    }

    public int getAccumulationVerified() {
        return accumulationVerified;
    }

    public void setAccumulationVerified(int accumulationVerified) {
        this.accumulationVerified = accumulationVerified;
    }

    public int getSocialSecurityVerified() {
        return socialSecurityVerified;
    }

    public void setSocialSecurityVerified(int socialSecurityVerified) {
        this.socialSecurityVerified = socialSecurityVerified;
    }

    public int getCreditCheckingVerified() {
        return creditCheckingVerified;
    }

    public void setCreditCheckingVerified(int creditCheckingVerified) {
        this.creditCheckingVerified = creditCheckingVerified;
    }

    public int getUserVerified() {
        return userVerified;
    }

    public void setUserVerified(int userVerified) {
        this.userVerified = userVerified;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns null until set; the declared type gives no hint of whether an id, a string or
     * something else is stored.
     */
    public Object getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(Object recommendId) {
        this.recommendId = recommendId;
    }

    public Object getClientId() {
        return clientId;
    }

    public void setClientId(Object clientId) {
        this.clientId = clientId;
    }

    public Object getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(Object deviceType) {
        this.deviceType = deviceType;
    }

    public Object getAlipayUserId() {
        return alipayUserId;
    }

    public void setAlipayUserId(Object alipayUserId) {
        this.alipayUserId = alipayUserId;
    }

    public Object getAlipayAuthToken() {
        return alipayAuthToken;
    }

    public void setAlipayAuthToken(Object alipayAuthToken) {
        this.alipayAuthToken = alipayAuthToken;
    }

    public int getMaxRepayNum() {
        return maxRepayNum;
    }

    public void setMaxRepayNum(int maxRepayNum) {
        this.maxRepayNum = maxRepayNum;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public int getAvailableLoanAmount() {
        return availableLoanAmount;
    }

    public void setAvailableLoanAmount(int availableLoanAmount) {
        this.availableLoanAmount = availableLoanAmount;
    }

    public int getCreditCardAmount() {
        return creditCardAmount;
    }

    public void setCreditCardAmount(int creditCardAmount) {
        this.creditCardAmount = creditCardAmount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Checks id alone: any other field, such as status or lastLoginTime, is ignored. Examples: a
     * new User with id 0 gives false, setId(42) gives true, and setId(-1) also gives true because
     * the test is only for nonzero.
     */
    public boolean isLogIn() {
        // Any value other than exactly 0 passes, so negative ids count as logged in just like
        // positive ones.
        if (this.id != 0) {
            return true;
        }
        return false;
    }
}
