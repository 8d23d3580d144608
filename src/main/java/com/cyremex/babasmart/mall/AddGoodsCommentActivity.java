/*
 * Shows the products of an order passed in as the "orderInfo" extra in a star-rating list, and on
 * commit sends one review text per product. When the commit button is tapped, manageCommit checks
 * the text and then hands a loop to a ThreadManage worker. That loop calls commitContent once per
 * product with that product's post id, the shared text and the order id. It pauses four seconds
 * after each call.
 */
package com.cyremex.babasmart.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyremex.babasmart.R;
import com.cyremex.babasmart.base.BaseTitleActivity;
import com.cyremex.babasmart.bean.CartInfo;
import com.cyremex.babasmart.bean.OrderDataBean;
import com.cyremex.babasmart.util.ToastUtil;
import com.cyremex.common.util.ThreadManage;
import com.cyremex.network.util.MagicUtil;

import java.util.List;

public class AddGoodsCommentActivity extends BaseTitleActivity {
    
    private EditText mEtContent;
    private TextView mTvCommit;
    
    private RecyclerView mPicRecyclerView, mGoodsRecyclerView;
    
    private OrderDataBean mOrderDataBean;
    
    /**
     * Written on the ThreadManage worker in manageCommit and used there as the loop bound, so it
     * holds the product count of the most recent commit.
     */
    private int mFlag;// 待提交评价的商品数量
    
    @Override
    protected void onCreateActivity() {
        mTvTitleBase.setText(getString(R.string.discuss_goods));
        
        mEtContent = (EditText) findViewById(R.id.addC_et_content);
        mTvCommit = (TextView) findViewById(R.id.addC_tv_commit);
        
        mPicRecyclerView = (RecyclerView) findViewById(R.id.addC_recyclerView);
        mGoodsRecyclerView = (RecyclerView) findViewById(R.id.addC_goods_recyclerView);
        
        mTvCommit.setOnClickListener(this);
    }
    
    @Override
    protected int setLayoutId() {
        return R.layout.ac_add_goods_comment;
    }
    
    @Override
    protected void initView() {
        // When the extra is missing, mOrderDataBean stays null, so no goods list is set up and
        // manageCommit ignores every tap.
        mOrderDataBean = (OrderDataBean) getIntent().getSerializableExtra("orderInfo");
        
        if (mOrderDataBean != null) {
            
            List<CartInfo> goodsList = mOrderDataBean.getProduct();
            
            initGoods(goodsList);
        }
    }
    
    private void initGoods(List<CartInfo> goodsList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mGoodsRecyclerView.setLayoutManager(manager);
        
        GoodsStarAdapter adapter = new GoodsStarAdapter(this, goodsList);
        mGoodsRecyclerView.setAdapter(adapter);
    }
    
    @Override
    public void onClick(View view) {
        // Clicks on other ids are left to super.onClick; this class reacts only to the commit
        // button.
        super.onClick(view);
        
        if (view.getId() == R.id.addC_tv_commit) {
            manageCommit();
        }
    }
    
    private void manageCommit() {
        
        if (mOrderDataBean != null) {
            
            // The text is trimmed before the emptiness check, so surrounding whitespace is not
            // sent.
            String content = mEtContent.getText().toString().trim();
            
            if (MagicUtil.isEmpty(content)) {
                ToastUtil.showToastShort(this, getString(R.string.input_discuss));
                return;
            }
            
            // 逐个商品提交评价，每次提交之间间隔一段时间
            ThreadManage.getInstance().execute(() -> {
                List<CartInfo> goodsList = mOrderDataBean.getProduct();
                
                // With 3 products this makes 3 commitContent calls, each followed by a 4000 ms
                // sleep, about 12 s in all. The last call is also followed by a sleep.
                mFlag = goodsList.size();
                for (int i = 0; i < mFlag; i++) {
                    // The try wraps each product on its own, so an exception from one
                    // commitContent call skips that product's sleep and the loop moves on to the
                    // next product.
                    try {
                        commitContent(goodsList.get(i).getPost_id(), content, mOrderDataBean.getOrder_id());
                        Thread.sleep(4000L);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
    
    private void commitContent(final String pid, String content, String orderId) {
    }
}
