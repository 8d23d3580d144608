/*
 * Provides a form to create or edit an invoice title as either a person or a company. The "type"
 * extra picks the mode: "add" saves through addInvoice, and "edit" prefills the form from an
 * InvoiceBean and saves through editInvoice with that bean's uid and list position. Two checkboxes
 * act as a single choice between person and company, and the company-only fields are shown only
 * for a company. Each save checks the required fields for the chosen type, sends the bean as Gson
 * JSON with the web token, and on success posts EventNormal(1016) and closes the screen.
 */
package com.cyremex.babasmart.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.EventNormal;
import com.cyremex.babasmart.bean.InvoiceBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.babasmart.util.UserInfoManager;
import com.cyremex.common.view.ProgressDialogUtil;
import com.cyremex.network.custom.MagicObserver;
import com.cyremex.network.net.MagicNet;
import com.cyremex.network.util.MagicUtil;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class AddInvoiceActivity extends BaseTitleActivity {

    CheckBox mCbPerson;
    CheckBox mCbCompany;
    private LinearLayout mLlSave;
    private LinearLayout mLlCompany;
    private EditText mEtName;
    private EditText mEtPhone;
    private EditText mEtAddress;
    private EditText mEtCode;
    private EditText mEtBankName;
    private EditText mEtBankNumber;
    private EditText mEtMark;
    private EditText mEtEmail;

    /**
     * Bean being edited; it fills the form and supplies the uid for editSave.
     */
    private InvoiceBean mEditBean;
    /**
     * From the "editPosition" extra, 0 when absent; it is sent with the edit request.
     */
    private int mEditPosition;
    /**
     * Replaced by the "type" extra in onCreateActivity, which drives the title, the prefill and
     * the choice of save path.
     */
    private String mChangeType = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void onCreateActivity() {

        mChangeType = getIntent().getStringExtra("type");
        // Only the exact value "add" gets the add title; any other value, including a missing
        // extra, gets the edit title.
        if (!TextUtils.isEmpty(mChangeType) && mChangeType.equals("add")) {
            mTvTitleBase.setText(getString(R.string.add_invoice));
        } else {
            mTvTitleBase.setText(getString(R.string.edit_invoice));
        }
    }

    @Override
    protected void initView() {
        mLlSave = (LinearLayout) findViewById(R.id.invoice_ll_save);
        mLlCompany = (LinearLayout) findViewById(R.id.addIN_ll_company);
        mEtName = (EditText) findViewById(R.id.addIN_et_name);
        mEtPhone = (EditText) findViewById(R.id.addIN_et_phone);
        mEtAddress = (EditText) findViewById(R.id.addIN_et_address);
        mCbPerson = (CheckBox) findViewById(R.id.addIN_cb_person);
        mCbCompany = (CheckBox) findViewById(R.id.addIN_cb_company);
        mEtCode = (EditText) findViewById(R.id.addIN_et_code);
        mEtBankName = (EditText) findViewById(R.id.addIN_et_bank_name);
        mEtBankNumber = (EditText) findViewById(R.id.addIN_et_bank_number);
        mEtMark = (EditText) findViewById(R.id.addIN_tv_mark);
        mEtEmail = (EditText) findViewById(R.id.addIN_et_email);

        initCheck();
    }

    /**
     * Wires the clicks and sets the first state of the form. In edit mode a person invoice ("1")
     * hides the company checkbox and section. Any other type hides the person checkbox (INVISIBLE
     * keeps its space) and fills in tax and bank fields. Either way the hidden box takes no
     * clicks, so the type cannot change while editing.
     */
    private void initCheck() {

        mCbPerson.setOnClickListener(this);
        mCbCompany.setOnClickListener(this);
        mLlSave.setOnClickListener(this);

        // Constant-first comparison, so a null type falls to the new-form branch.
        if ("edit".equals(mChangeType)) {

            mEditBean = (InvoiceBean) getIntent().getSerializableExtra("invoiceBean");
            mEditPosition = getIntent().getIntExtra("editPosition", 0);

            String type = mEditBean.getType();
            mEtName.setText(mEditBean.getName());
            mEtPhone.setText(mEditBean.getPhoneNumber());
            mEtAddress.setText(mEditBean.getCompanyAddress());
            mEtEmail.setText(mEditBean.getEmail());


            if (type.equals("1")) {
                mCbPerson.setChecked(true);
                mCbCompany.setChecked(false);
                mLlCompany.setVisibility(View.GONE);
                mCbCompany.setVisibility(View.GONE);
            } else {
                mCbPerson.setChecked(false);
                mCbCompany.setChecked(true);
                mCbPerson.setVisibility(View.INVISIBLE);
                mLlCompany.setVisibility(View.VISIBLE);

                mEtCode.setText(mEditBean.getTaxNumber());
                mEtBankName.setText(mEditBean.getBankName());
                mEtBankNumber.setText(mEditBean.getBankNumber());
            }

        } else {
            // A new form starts as a person invoice with the company section hidden.
            mCbPerson.setChecked(true);
            mCbCompany.setChecked(false);
            mLlCompany.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Save picks addSaveData only for "add" and editSave for anything else. The checkbox cases
        // force their own state, so clicking an already checked box, which toggles it off, turns
        // it back on and one type stays selected.
        switch (v.getId()) {
            case R.id.invoice_ll_save:
                if (mChangeType.equals("add")) {
                    addSaveData();
                } else {
                    editSave();
                }
                break;
            case R.id.addIN_cb_person:
                mCbPerson.setChecked(true);
                mCbCompany.setChecked(false);
                mLlCompany.setVisibility(View.GONE);
                break;
            case R.id.addIN_cb_company:
                mCbPerson.setChecked(false);
                mCbCompany.setChecked(true);
                mLlCompany.setVisibility(View.VISIBLE);
                break;
        }
    }

    // 添加更新
    private void addSaveData() {

        // Every field is read, including hidden company fields, and all of them go into the bean.
        String name = mEtName.getText().toString();
        String phoneNumber = mEtPhone.getText().toString();
        String taxNumber = mEtCode.getText().toString();
        String companyAddress = mEtAddress.getText().toString();
        String bankName = mEtBankName.getText().toString();
        String bankNumber = mEtBankNumber.getText().toString();
        String email = mEtEmail.getText().toString();
        // "1" marks a person invoice and is replaced by "0" when the company box is checked.
        String type = "1";

        boolean isPerson = mCbPerson.isChecked();
        if (isPerson) {
            // A person needs name, phone and email.
            if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(phoneNumber) ||
                    MagicUtil.isEmpty(email)) {
                ToastUtil.showToastShort(this, getString(R.string.content_no_empty));
                return;
            }
        } else {
            if (mCbCompany.isChecked()) {
                type = "0";
                // A company also needs address, tax number, bank name and bank number.
                if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(phoneNumber)
                        || MagicUtil.isEmpty(companyAddress) || MagicUtil.isEmpty(email) ||
                        MagicUtil.isEmpty(taxNumber) || MagicUtil.isEmpty(bankName) ||
                        MagicUtil.isEmpty(bankNumber)) {
                    ToastUtil.showToastShort(this, getString(R.string.content_no_empty));
                    return;
                }
            }
        }
        // Shown only after validation passes; both callbacks dismiss it.
        ProgressDialogUtil.showDialog(this, true);

        // Passes an empty final argument, where editSave passes the edited uid.
        InvoiceBean invoice = new
                InvoiceBean(name, phoneNumber, taxNumber, email, type, companyAddress,
                bankName, bankNumber, "", "");

        Gson gson = new Gson();
        String json = gson.toJson(invoice);

        // Sent with the web token and action "add", the bean as JSON text.
        MagicNet.getInstance().getMallService()
                .addInvoice(UserInfoManager.getInstance().getWebToken(),
                        "add", json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MagicObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable.add(d);
            }

            @Override
            public void onSuccess(String result) {
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showToastShort(AddInvoiceActivity.this, getString(R.string.save_ok));
                // Posts event code 1016 before finishing; editSave posts the same code.
                EventBus.getDefault().post(new EventNormal(1016));
                AddInvoiceActivity.this.finish();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtil.showToastShort(AddInvoiceActivity.this, errMsg);
                ProgressDialogUtil.dismissDialog();

            }
        });
    }

    // 编辑保存
    private void editSave() {

        // Same field reading and validation as addSaveData; it differs only in carrying the edited
        // uid and position.
        String name = mEtName.getText().toString();
        String phoneNumber = mEtPhone.getText().toString();
        String taxNumber = mEtCode.getText().toString();
        String companyAddress = mEtAddress.getText().toString();
        String bankName = mEtBankName.getText().toString();
        String bankNumber = mEtBankNumber.getText().toString();
        String email = mEtEmail.getText().toString();
        String type = "1";

        boolean isType = mCbPerson.isChecked();
        if (isType) {
            if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(phoneNumber) ||
                    MagicUtil.isEmpty(email)) {
                ToastUtil.showToastShort(this, getString(R.string.content_no_empty));
                return;
            }
        } else {
            if (mCbCompany.isChecked()) {
                type = "0";
                if (MagicUtil.isEmpty(name) || MagicUtil.isEmpty(phoneNumber)
                        || MagicUtil.isEmpty(companyAddress) || MagicUtil.isEmpty(email) ||
                        MagicUtil.isEmpty(taxNumber) || MagicUtil.isEmpty(bankName) ||
                        MagicUtil.isEmpty(bankNumber)) {
                    ToastUtil.showToastShort(this, getString(R.string.content_no_empty));
                    return;
                }
            }
        }
        ProgressDialogUtil.showDialog(this, true);

        // The edited bean's uid goes in place of the empty string used when adding.
        InvoiceBean invoice = new
                InvoiceBean(name, phoneNumber, taxNumber, email, type, companyAddress,
                bankName, bankNumber, "", mEditBean.getUid());

        Gson gson = new Gson();
        String json = gson.toJson(invoice);

        // Sends action "edit" with the list position and uid alongside the JSON, so mEditBean must
        // be set, which happens only in edit mode.
        MagicNet.getInstance().getMallService()
                .editInvoice(UserInfoManager.getInstance().getWebToken(),
                        "edit", mEditPosition, mEditBean.getUid(), json)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MagicObserver() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mDisposable.add(d);
            }

            @Override
            public void onSuccess(String result) {
                ProgressDialogUtil.dismissDialog();
                ToastUtil.showToastShort(AddInvoiceActivity.this, getString(R.string.save_ok));
                EventBus.getDefault().post(new EventNormal(1016));
                // Like the add path, success toasts, posts 1016 and closes; failure keeps the form
                // open with the server message.
                finish();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastUtil.showToastShort(AddInvoiceActivity.this, errMsg);
                ProgressDialogUtil.dismissDialog();

            }
        });
    }
}
