package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cybevik.basemixup.MainBaseActivity;

/**
 * A tap on a picture of the selection grid rebuilds the table from that picture. The position is
 * an index into CardImageFactory.getAvailableImages().
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {

  final MainBaseActivity  activity;
  public GridItemClickListener(MainBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.activity.setSelectedImage(position);
  }
}
