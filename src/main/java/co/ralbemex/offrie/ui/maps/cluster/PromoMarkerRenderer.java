/*
 * Draws promo markers on a Google Map through the clustering library, turning single markers into
 * image pins and groups of two or more into a count badge. Each single pin is delegated to
 * MapPinLoader, configured with a size and an image URL, and hot markers get a larger dedicated
 * pin. Every cluster badge is drawn from one inflated layout that is reused and turned into a
 * bitmap on each call.
 */
package co.ralbemex.offrie.ui.maps.cluster;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.ralbemex.offrie.R;
import co.ralbemex.offrie.data.images.MapPinLoader;
import co.ralbemex.offrie.ui.maps.model.PromoMarker;
import co.ralbemex.offrie.utils.Utils;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public class PromoMarkerRenderer extends DefaultClusterRenderer<PromoMarker> {

  private static final String HOT_DEAL_URL = "http://cdn.example/app/icons_pins/hot.png";
  private static final int HOT_PIN_WIDTH_IN_DP = 34;
  private static final int HOT_PIN_HEIGHT_IN_DP = 50;

  private final Context context;

  private IconGenerator iconGenerator;
  private IconGenerator clusterIconGenerator;

  private View clusterView;
  private LayoutInflater inflater;
  private TextView clusterText;
  private AppCompatImageView clusterBackground;

  private final MapPinLoader mapPinLoader;

  public PromoMarkerRenderer(Context context, GoogleMap map, ClusterManager<PromoMarker> clusterManager, MapPinLoader mapPinLoader) {
    super(context, map, clusterManager);
    this.context = context;
    this.mapPinLoader = mapPinLoader;
    // Order matters: setUpIconGenerators uses both the inflater and the iconGenerator created by
    // the two calls before it.
    setUpMarkerRenderer(context);
    setUpInflater(context);
    setUpIconGenerators(context);
  }

  private ImageView generateImageIcon(int width) {
    ImageView imageView = new ImageView(context);
    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, width);
    imageView.setLayoutParams(layoutParams);
    // The same padding is applied on all four sides, inside the square view of width by width.
    int imageViewPadding = (int) context.getResources().getDimension(R.dimen.custom_deal_padding);
    imageView.setPadding(imageViewPadding, imageViewPadding, imageViewPadding, imageViewPadding);
    return imageView;
  }

  private String getClusterVisibleNumber(int dealsInside) {
    // Caps the badge text at two digits: 99 shows "99", while 100 or more shows "99+".
    return dealsInside >= 100 ? "99+" : String.valueOf(dealsInside);
  }

  private void setUpIconGenerators(Context context) {
    // Inflated once without a parent; onBeforeClusterRendered rewrites its text for each cluster
    // before taking a bitmap of it.
    clusterView = inflater.inflate(R.layout.cluster_multi_deals, null);
    clusterText = ButterKnife.findById(clusterView, R.id.cluster_text);
    clusterBackground = ButterKnife.findById(clusterView, R.id.cluster_image);

    float dealImageWidth = context.getResources().getDimension(R.dimen.custom_deal_icon_width);

    iconGenerator.setContentView(generateImageIcon((int) dealImageWidth));
  }

  private void setUpInflater(Context context) {
    inflater = LayoutInflater.from(context);
  }

  private void setUpMarkerRenderer(Context context) {
    iconGenerator = new IconGenerator(context);
    clusterIconGenerator = new IconGenerator(context);
  }

  @Override protected void onBeforeClusterItemRendered(PromoMarker item, MarkerOptions markerOptions) {
    // The shared loader is given the context, the single-pin icon generator and this marker's
    // options before the URL and size are chosen.
    MapPinLoader mapPinLoader = this.mapPinLoader.addContext(context).addIconGenerator(iconGenerator).addMarkerOptions(markerOptions);
    if(item.isHot()) {
      // Hot pins are 34 by 50 dp converted to pixels, larger than the 26 by 40 dp regular pins,
      // and the early return keeps them off the category pin path.
      int hotPinWidth = Utils.dpToPx(context, HOT_PIN_WIDTH_IN_DP);
      int hotPinHeight = Utils.dpToPx(context, HOT_PIN_HEIGHT_IN_DP);
      mapPinLoader.addUrl(HOT_DEAL_URL).addWidthInPx(hotPinWidth).addHeightInPx(hotPinHeight).loadHotPin();
      return;
    }

    // Regular pins
    int regularPinWidth = Utils.dpToPx(context, 26);
    int regularPinHeight = Utils.dpToPx(context, 40);
    mapPinLoader.addUrl(item.getCategoryPinUrl()).addWidthInPx(regularPinWidth).addHeightInPx(regularPinHeight).loadRegularPin();
  }

  @Override protected void onBeforeClusterRendered(Cluster<PromoMarker> cluster, MarkerOptions markerOptions) {
    int dealsInside = cluster.getSize();
    String dealsText = getClusterVisibleNumber(dealsInside);

    clusterIconGenerator.setBackground(ContextCompat.getDrawable(context, R.drawable.transparent_drawable));
    clusterBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_cluster_icon));

    // The text must be set before setContentView and makeIcon, since the one clusterView is shared
    // by every cluster and its current state is what gets drawn.
    clusterText.setText(dealsText);

    clusterIconGenerator.setContentView(clusterView);

    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon()));
  }

  @Override protected boolean shouldRenderAsCluster(Cluster cluster) {
    // A cluster holding one item is drawn as an individual pin; two or more items become a badge.
    return cluster.getSize() >= 2;
  }

}
