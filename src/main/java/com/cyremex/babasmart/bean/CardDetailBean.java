/*
 * Carries the details of one SIM card: its identifiers, carrier, state, package, account and
 * balance fields, and a nested SimFlowBean with usage figures. Neither class has logic or an
 * explicit constructor; each getter returns its field and each setter overwrites it. A new
 * instance therefore starts with ints and doubles at 0, strings null and simFlow null until
 * something sets them. The outer class and SimFlowBean keep separate copies of goodsId,
 * cardNumber, customerId, orgId and iccid, and nothing keeps the two in step.
 */
package com.cyremex.babasmart.bean;

public class CardDetailBean {

    private String activationMode;
    /**
     * arrearage is a String while balance and cashback are ints. These amounts can't be compared
     * or added without a conversion, and the int ones hold no fraction.
     */
    private String arrearage;
    private int balance;
    /**
     * cancelPackage, hasAccount, ifExamine, ifRenew, realname, remoteNumStatus and whiteListSwitch
     * are plain ints. On a fresh instance they read 0, which can't be told apart from a 0 that was
     * set.
     */
    private int cancelPackage;
    private String cardModel;
    /**
     * cardNumber, iccid and simId are separate strings, and no link between them is enforced here.
     */
    private String cardNumber;
    private String carrierOperator;
    private String carrierOperatorName;
    private int cashback;
    /**
     * currentSimPackage is an int while packageCount is a String, so the count must be parsed
     * before it is used as a number.
     */
    private int currentSimPackage;
    private String customType;
    private String customerId;
    private String goodsId;
    /**
     * goodsId and goodsName sit side by side with no check that the name belongs to the id.
     */
    private String goodsName;
    private String goodsType;
    private int hasAccount;
    private String iccid;
    private int ifExamine;
    private int ifRenew;
    private int imeiNum;
    /**
     * needActivated and noBusiness are Strings rather than booleans, so their values are whatever
     * text was stored.
     */
    private String needActivated;
    private String networkStandard;
    private String noBusiness;
    private String orgId;
    private String packageCount;
    /**
     * packageEndTime and simActivationDate are plain Strings; no date parsing or format check
     * happens in this class.
     */
    private String packageEndTime;
    private String path;
    private String productType;
    private int realname;
    private int remoteNumStatus;
    private String settlementMode;
    private String simActivationDate;
    /**
     * Nested usage record. It is null until setSimFlow is called, so callers need a null check
     * before reading from it.
     */
    private SimFlowBean simFlow;
    private String simId;
    /**
     * simState and simStateName are set independently; nothing ties one to the other.
     */
    private String simState;
    private String simStateName;
    private String supplierCode;
    private String supplierId;
    private String upstreamId;
    private int whiteListSwitch;

    /**
     * Getters return fields exactly as stored, including null for unset strings.
     */
    public String getSimActivationDate() {
        return simActivationDate;
    }

    public void setSimActivationDate(String simActivationDate) {
        this.simActivationDate = simActivationDate;
    }

    public String getSettlementMode() {
        return settlementMode;
    }

    public void setSettlementMode(String settlementMode) {
        this.settlementMode = settlementMode;
    }

    public String getPackageEndTime() {
        return packageEndTime;
    }

    public void setPackageEndTime(String packageEndTime) {
        this.packageEndTime = packageEndTime;
    }

    public int getCurrentSimPackage() {
        return currentSimPackage;
    }

    public void setCurrentSimPackage(int currentSimPackage) {
        this.currentSimPackage = currentSimPackage;
    }

    public String getCardModel() {
        return cardModel;
    }

    public void setCardModel(String cardModel) {
        this.cardModel = cardModel;
    }

    public int getRealname() {
        return realname;
    }

    public void setRealname(int realname) {
        this.realname = realname;
    }

    public String getArrearage() {
        return arrearage;
    }

    public void setArrearage(String arrearage) {
        this.arrearage = arrearage;
    }

    public String getSimState() {
        return simState;
    }

    public void setSimState(String simState) {
        this.simState = simState;
    }

    public String getActivationMode() {
        return activationMode;
    }

    public void setActivationMode(String activationMode) {
        this.activationMode = activationMode;
    }

    public int getCancelPackage() {
        return cancelPackage;
    }

    public void setCancelPackage(int cancelPackage) {
        this.cancelPackage = cancelPackage;
    }

    public int getImeiNum() {
        return imeiNum;
    }

    public void setImeiNum(int imeiNum) {
        this.imeiNum = imeiNum;
    }

    public int getHasAccount() {
        return hasAccount;
    }

    public void setHasAccount(int hasAccount) {
        this.hasAccount = hasAccount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getCustomType() {
        return customType;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getIccid() {
        return iccid;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public int getCashback() {
        return cashback;
    }

    public void setCashback(int cashback) {
        this.cashback = cashback;
    }

    public String getNoBusiness() {
        return noBusiness;
    }

    public void setNoBusiness(String noBusiness) {
        this.noBusiness = noBusiness;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public int getIfExamine() {
        return ifExamine;
    }

    public void setIfExamine(int ifExamine) {
        this.ifExamine = ifExamine;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getUpstreamId() {
        return upstreamId;
    }

    public void setUpstreamId(String upstreamId) {
        this.upstreamId = upstreamId;
    }

    public int getRemoteNumStatus() {
        return remoteNumStatus;
    }

    public void setRemoteNumStatus(int remoteNumStatus) {
        this.remoteNumStatus = remoteNumStatus;
    }

    public String getNeedActivated() {
        return needActivated;
    }

    public void setNeedActivated(String needActivated) {
        this.needActivated = needActivated;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getCarrierOperator() {
        return carrierOperator;
    }

    public void setCarrierOperator(String carrierOperator) {
        this.carrierOperator = carrierOperator;
    }

    public String getNetworkStandard() {
        return networkStandard;
    }

    public void setNetworkStandard(String networkStandard) {
        this.networkStandard = networkStandard;
    }

    public String getCarrierOperatorName() {
        return carrierOperatorName;
    }

    public void setCarrierOperatorName(String carrierOperatorName) {
        this.carrierOperatorName = carrierOperatorName;
    }

    public String getSimId() {
        return simId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSimStateName() {
        return simStateName;
    }

    public void setSimStateName(String simStateName) {
        this.simStateName = simStateName;
    }

    public String getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(String packageCount) {
        this.packageCount = packageCount;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this bean.
     */
    public SimFlowBean getSimFlow() {
        return simFlow;
    }

    /**
     * Stores the reference passed in, including null, so later changes to that object are seen
     * here.
     */
    public void setSimFlow(SimFlowBean simFlow) {
        this.simFlow = simFlow;
    }

    public int getWhiteListSwitch() {
        return whiteListSwitch;
    }

    public void setWhiteListSwitch(int whiteListSwitch) {
        this.whiteListSwitch = whiteListSwitch;
    }

    public int getIfRenew() {
        return ifRenew;
    }

    public void setIfRenew(int ifRenew) {
        this.ifRenew = ifRenew;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * A static nested class, so it can be created without an outer CardDetailBean instance and
     * holds no link back to one.
     */
    public static class SimFlowBean {

        private int useMessage;
        private String updateTime;
        /**
         * useTrafficHistory is a String while useTraffic is a double, so the two can't be combined
         * without parsing the history first.
         */
        private String useTrafficHistory;
        private double packageTraffic;
        /**
         * year and month are separate ints, both 0 on a fresh instance.
         */
        private int year;
        private String goodsId;
        private String cardNumber;
        private String customerId;
        /**
         * useCallDuration is a double, but packageCallDuration and useCallDurationHistory are
         * ints, so mixing them widens the ints to double.
         */
        private double useCallDuration;
        private double useTraffic;
        private String createTime;
        private int packageCallDuration;
        /**
         * createUser, createTime and updateTime are plain Strings with no format check.
         */
        private String createUser;
        private String flowId;
        private int month;
        private int useCallDurationHistory;
        private String orgId;
        /**
         * The message counts and packageVoice are ints, so dividing one by another truncates: 7 /
         * 2 gives 3.
         */
        private int useMessageHistory;
        private String iccid;
        private int packageMessage;
        private int packageVoice;

        public int getUseMessage() {
            return useMessage;
        }

        public void setUseMessage(int useMessage) {
            this.useMessage = useMessage;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUseTrafficHistory() {
            return useTrafficHistory;
        }

        public void setUseTrafficHistory(String useTrafficHistory) {
            this.useTrafficHistory = useTrafficHistory;
        }

        public double getPackageTraffic() {
            return packageTraffic;
        }

        public void setPackageTraffic(double packageTraffic) {
            this.packageTraffic = packageTraffic;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public double getUseCallDuration() {
            return useCallDuration;
        }

        public void setUseCallDuration(double useCallDuration) {
            this.useCallDuration = useCallDuration;
        }

        public double getUseTraffic() {
            return useTraffic;
        }

        public void setUseTraffic(double useTraffic) {
            this.useTraffic = useTraffic;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getPackageCallDuration() {
            return packageCallDuration;
        }

        public void setPackageCallDuration(int packageCallDuration) {
            this.packageCallDuration = packageCallDuration;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getFlowId() {
            return flowId;
        }

        public void setFlowId(String flowId) {
            this.flowId = flowId;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getUseCallDurationHistory() {
            return useCallDurationHistory;
        }

        public void setUseCallDurationHistory(int useCallDurationHistory) {
            this.useCallDurationHistory = useCallDurationHistory;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getUseMessageHistory() {
            return useMessageHistory;
        }

        public void setUseMessageHistory(int useMessageHistory) {
            this.useMessageHistory = useMessageHistory;
        }

        public String getIccid() {
            return iccid;
        }

        public void setIccid(String iccid) {
            this.iccid = iccid;
        }

        public int getPackageMessage() {
            return packageMessage;
        }

        public void setPackageMessage(int packageMessage) {
            this.packageMessage = packageMessage;
        }

        public int getPackageVoice() {
            return packageVoice;
        }

        public void setPackageVoice(int packageVoice) {
            this.packageVoice = packageVoice;
        }
    }
}
