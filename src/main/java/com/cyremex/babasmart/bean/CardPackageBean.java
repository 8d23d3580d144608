/*
 * Holds one card package record as a plain mutable object: every private field is reached only
 * through a public getter and setter pair that returns or stores the value unchanged. No method
 * validates, converts or links fields, so every rule about their content lies with whoever fills
 * and reads the object. A field that is never set keeps the Java default: 0 for an int and null
 * for a String.
 */
package com.cyremex.babasmart.bean;

public class CardPackageBean {

    /**
     * Stored as an int, so an unset value and a real zero both read back as 0; the same holds for
     * every int field in this class.
     */
    private int actualTraffic;
    private int callDuration;
    /**
     * cardNumber, iccid and simId are separate text fields, and nothing here checks that they
     * describe the same card.
     */
    private String cardNumber;
    private String carrierOperator;
    /**
     * Times here (createTime, updateTime, enableTime, packageEndTime) are kept as text with no
     * parsing, so their format is whatever the supplier wrote, and comparing them needs the caller
     * to parse them first.
     */
    private String createTime;
    private String createUser;
    private String customType;
    private String customerId;
    /**
     * deleted, like ifDouble, isEnable, isExperience and isUpgrade, is an int rather than a
     * boolean, so any int value is accepted and the setter does not limit it to two states.
     */
    private int deleted;
    private String enableTime;
    private String goodsDescribe;
    /**
     * goodsId, goodsIdOrg and oldGoodsId are independent fields; setting one never updates the
     * others, so keeping them consistent falls to the caller.
     */
    private String goodsId;
    private String goodsIdOrg;
    private String goodsName;
    private String goodsNo;
    private String goodsType;
    private String iccid;
    private int ifDouble;
    private int isEnable;
    private int isExperience;
    private int isUpgrade;
    /**
     * networkState is an int while simState and voiceState are Strings, so the three state values
     * are compared in different ways: with == for the int and equals for the Strings.
     */
    private int networkState;
    /**
     * officialPrice is an int while unitPrice is a String, so arithmetic that mixes the two needs
     * unitPrice parsed first, and a null, blank or non-numeric unitPrice will fail that parse.
     */
    private int officialPrice;
    private String oldGoodsId;
    private String orgId;
    private String packageEndTime;
    /**
     * packageTraffic and actualTraffic are both plain ints held side by side; the class computes
     * no difference or remainder between them, so callers must do that work.
     */
    private int packageTraffic;
    private String productType;
    private int segment;
    private String settlementMode;
    private String simId;
    private String simState;
    private int smsNum;
    /**
     * sortNo is only stored; this class does not sort or compare anything by it.
     */
    private int sortNo;
    private String unitPrice;
    private String updateTime;
    private String updateUser;
    private int validityDuration;
    private String voiceState;

    /**
     * The accessors appear in a different order from the field declarations, so find each pair by
     * its property name.
     */
    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getSegment() {
        return segment;
    }

    public void setSegment(int segment) {
        this.segment = segment;
    }

    public String getPackageEndTime() {
        return packageEndTime;
    }

    public void setPackageEndTime(String packageEndTime) {
        this.packageEndTime = packageEndTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOldGoodsId() {
        return oldGoodsId;
    }

    public void setOldGoodsId(String oldGoodsId) {
        this.oldGoodsId = oldGoodsId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getVoiceState() {
        return voiceState;
    }

    public void setVoiceState(String voiceState) {
        this.voiceState = voiceState;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getGoodsIdOrg() {
        return goodsIdOrg;
    }

    public void setGoodsIdOrg(String goodsIdOrg) {
        this.goodsIdOrg = goodsIdOrg;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public void setCallDuration(int callDuration) {
        this.callDuration = callDuration;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getCarrierOperator() {
        return carrierOperator;
    }

    public void setCarrierOperator(String carrierOperator) {
        this.carrierOperator = carrierOperator;
    }

    public int getSmsNum() {
        return smsNum;
    }

    public void setSmsNum(int smsNum) {
        this.smsNum = smsNum;
    }

    public int getNetworkState() {
        return networkState;
    }

    public void setNetworkState(int networkState) {
        this.networkState = networkState;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getPackageTraffic() {
        return packageTraffic;
    }

    public void setPackageTraffic(int packageTraffic) {
        this.packageTraffic = packageTraffic;
    }

    public int getActualTraffic() {
        return actualTraffic;
    }

    public void setActualTraffic(int actualTraffic) {
        this.actualTraffic = actualTraffic;
    }

    public int getValidityDuration() {
        return validityDuration;
    }

    public void setValidityDuration(int validityDuration) {
        this.validityDuration = validityDuration;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public int getIsExperience() {
        return isExperience;
    }

    public void setIsExperience(int isExperience) {
        this.isExperience = isExperience;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(String settlementMode) {
        this.settlementMode = settlementMode;
    }

    public int getIfDouble() {
        return ifDouble;
    }

    public void setIfDouble(int ifDouble) {
        this.ifDouble = ifDouble;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getSimState() {
        return simState;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }

    public int getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(int officialPrice) {
        this.officialPrice = officialPrice;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getGoodsDescribe() {
        return goodsDescribe;
    }

    public void setGoodsDescribe(String goodsDescribe) {
        this.goodsDescribe = goodsDescribe;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
