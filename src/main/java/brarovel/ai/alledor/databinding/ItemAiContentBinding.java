/*
 * Binds the item_ai_content layout to a LinearLayout, a RecyclerView and a TextView. The inflate
 * overloads delegate to bind, which requires all three children. If one is missing it throws with
 * the first missing view's resource name, so a returned binding never holds a null view.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code item_ai_content}. */
public final class ItemAiContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lltAll;

  @NonNull
  public final RecyclerView rvAiContent;

  @NonNull
  public final TextView tvTitle;

  private ItemAiContentBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lltAll, @NonNull RecyclerView rvAiContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lltAll = lltAll;
    this.rvAiContent = rvAiContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated item root rather than the parent, which is
    // what bind expects. A non-null parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_ai_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llt_all, rv_ai_content, tv_title. Whichever fails first ends the block with id
    // still pointing at it, and the later views are not searched.
    missingId: {
      id = R.id.llt_all;
      LinearLayout lltAll = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lltAll == null) {
        break missingId;
      }

      id = R.id.rv_ai_content;
      RecyclerView rvAiContent = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvAiContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAiContentBinding((ConstraintLayout) rootView, lltAll, rvAiContent, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
