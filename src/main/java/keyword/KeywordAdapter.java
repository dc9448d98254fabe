package keyword;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.talnetor.notese.R;

/**
 * Keyword chips of the search input page (history and hot words).
 */
public class KeywordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public KeywordAdapter(List<String> data) {
        super(R.layout.item_keyword, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String keyword) {
        holder.setText(R.id.keyword_text, keyword);
    }
}
