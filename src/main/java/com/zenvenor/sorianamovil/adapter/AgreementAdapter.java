/*
 * Shows a list of Agreement items in a RecyclerView, one data-bound item_agreement row per entry.
 * Rows are created in onCreateViewHolder and filled in onBindViewHolder. Filling a row sets the
 * agreement on the binding, loads its image with Glide into idAgreementImage and then plays a
 * grow-from-centre animation on the row.
 */
package com.zenvenor.sorianamovil.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenvenor.sorianamovil.R;
import com.zenvenor.sorianamovil.binding.BindViewHolder;
import com.zenvenor.sorianamovil.databinding.ItemAgreementBinding;
import com.zenvenor.sorianamovil.model.Agreement;

import java.util.List;

public class AgreementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later changes to this list show up in the
     * count and the next bind.
     */
    private List<Agreement> agreementList;
    private LayoutInflater layoutInflater;
    private Context context;
    private static final int VIEW_TYPE_PHONE_NUMBER = 1;
    private static final int VIEW_TYPE_ADD_PHONE = 2;


    public AgreementAdapter(List<Agreement> agreementList, Context context) {
        this.agreementList = agreementList;
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemAgreementBinding agreementBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_agreement, parent, false);
        return new AgreementViewHolder(agreementBinding);
    }

  @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      // Every holder comes from onCreateViewHolder, which only builds AgreementViewHolder, so this
      // cast and the binding cast below match.
      AgreementViewHolder agreementViewHolder = (AgreementViewHolder) holder;
      ItemAgreementBinding agreementBinding = (ItemAgreementBinding) agreementViewHolder.getBindObject();
      agreementBinding.setAgreement(agreementList.get(position));
      // The placeholder shows while loading and the error icon shows if the load fails. Skipping
      // the memory cache sends every bind, including rebinds of recycled rows, to the disk cache
      // or the network.
      RequestOptions requestOptions = new RequestOptions()
              .placeholder(R.drawable.loading_image)
              .error(R.drawable.ic_error_green_48dp)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .skipMemoryCache(true)
              .priority(Priority.HIGH);
      Glide.with(context)
              .load(agreementList.get(position).getImage_url())
              .apply(requestOptions)
              .into(agreementBinding.idAgreementImage);


        // Runs on every bind, so a row scrolled back into view animates again.
        setScaleAnimation(holder.itemView);
    }


    private void setScaleAnimation(View view) {
        // Scales both axes from 0 to full size about the view's own centre (pivot 0.5, 0.5) over
        // 700 ms.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(700);
        view.startAnimation(anim);
    }



    @Override
    public int getItemCount() {
        return agreementList.size();
    }

    public class AgreementViewHolder extends BindViewHolder<ItemAgreementBinding>{

        public AgreementViewHolder(ItemAgreementBinding bind){
            super(bind);
        }

    }


}
