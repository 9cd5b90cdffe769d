/*
 * Shows a fixed, scrolling detail page: one header row followed by four remote images, in a
 * vertical RecyclerView. onCreate calls initContent, which binds the layout, wires the back button
 * and then calls setData. setData fills the shared list and attaches the inner Adapter, which
 * reads that list by position. The list entry at index 0 is an empty string that only reserves the
 * header slot. Because the adapter uses the position as the view type, position 0 gets the header
 * layout and is never bound to an image.
 */
package com.dalvatro.xitaotao.module.home.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dalvatro.xitaotao.module.home.R;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPhysicalStoreDetailBinding;
import com.altavik.basecommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PhysicalStoreListDetailActivity extends BaseActivity {
    private HomeActivityPhysicalStoreDetailBinding binding;
    /**
     * Holds the rows shown by the adapter: index 0 is the header slot and each later entry is an
     * image URL. It is read by getItemCount and onBindViewHolder, so it must be filled before the
     * adapter is attached.
     */
    private List<String> list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void onSaveState(Bundle outState) {

    }

    @Override
    protected void initContent() {
        setStatusBar(true, true);
        setContentLayout(R.layout.home_activity_physical_store_detail);
        // The binding can only be made after setContentLayout has inflated the layout, because it
        // wraps getContentView().
        binding = DataBindingUtil.bind(getContentView());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setData();
    }


    private void setData(){
        list = new ArrayList<>();
        //第一项为头部布局
        list.add("");
        list.add("https://cdn.example/build/%E5%AE%9E%E4%BD%93%E5%BA%97-%E8%AF%A6%E6%83%85%E5%9B%BE1.jpg");
        list.add("https://cdn.example/build/%E5%AE%9E%E4%BD%93%E5%BA%97-%E8%AF%A6%E6%83%85%E5%9B%BE2.jpg");
        list.add("https://cdn.example/build/%E5%AE%9E%E4%BD%93%E5%BA%97-%E8%AF%A6%E6%83%85%E5%9B%BE3.jpg");
        list.add("https://cdn.example/build/%E5%AE%9E%E4%BD%93%E5%BA%97-%E8%AF%A6%E6%83%85%E5%9B%BE4.jpg");

        // The adapter is attached after the list has been built, so its first getItemCount call
        // returns 5.
        Adapter adapter=new Adapter();
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }


    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        public class ViewHolder extends RecyclerView.ViewHolder{

            private ImageView iv_pic;

            public ViewHolder(View itemView) {
                super(itemView);
                iv_pic=itemView.findViewById(R.id.iv_pic);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type, so no holder is ever reused
            // at a different position. Type 0 selects the header layout below.
            return position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
            View v=null;
            // Only type 0, the first row, gets the header layout; every other position gets the
            // picture layout that contains iv_pic.
            if(viewtype == 0){
                v= LayoutInflater.from(mContext).inflate(R.layout.item_physica_store_detail_1,parent,false);
            }else{
                v= LayoutInflater.from(mContext).inflate(R.layout.home_item_peoduct_pic_recyclerview,parent,false);
            }
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The header row at position 0 is skipped, so only positions 1 to 4 load images.
            if(position>0){
                if(!TextUtils.isEmpty(list.get(position))){
                    // The same placeholder image is used while loading and on error. The override
                    // sets the requested width to the screen width.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.bc_ic_placeholder_middle)
                            .error(R.mipmap.bc_ic_placeholder_middle)
                            .override(app.getScreenWidth(), -2);
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(mContext).asBitmap();
                    requestBuilder.load(list.get(position));
                    requestBuilder.apply(options);
                    requestBuilder.into(holder.iv_pic);
                }else{
                    // An empty URL shows the placeholder directly, without starting a Glide
                    // request.
                    holder.iv_pic.setImageResource(R.mipmap.bc_ic_placeholder_middle);
                }

            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
