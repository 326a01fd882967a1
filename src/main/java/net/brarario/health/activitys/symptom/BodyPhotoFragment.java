/*
 * Shows a zoomable front or back body outline, lets the user pick sex and age, and turns a tap on
 * the picture into a BodyEvent on the shared bus. onCreate builds the age popup, onCreateView
 * inflates and binds the views, and onViewCreated wraps both images in PhotoViewAttacher before
 * loading the sex-specific drawables and tap polygons through changeSex. Taps are scaled into
 * polygon coordinates and hit-tested against the list for whichever side is visible, and flip
 * swaps sides with an animation. Sex is saved to preferences on pause, age whenever a popup item
 * is chosen, and all bitmaps are recycled when the view is destroyed.
 */
package net.brarario.health.activitys.symptom;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Views;

import com.pelvofen.widget.imagemap.AnimationAply;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;
import com.pelvofen.widget.titlepup.TitlePopup;

import java.util.ArrayList;
import java.util.List;

import net.brarario.health.BusProvider;
import net.brarario.health.R;
import net.brarario.health.event.BodyEvent;
import net.brarario.health.uitls.BitmapUtils;
import net.brarario.health.uitls.SharedPresUtils;

import uk.co.senab.photoview.PhotoViewAttacher;

public class BodyPhotoFragment extends Fragment implements
        TitlePopup.OnItemOnClickListener, PhotoViewAttacher.OnPhotoTapListener {
    private PhotoViewAttacher rearAttacher;
    private PhotoViewAttacher frontAttacher;
    /**
     * These fields are package-private so the view injector can assign them; they are null between
     * onDestroyView and the next inject.
     */
    ImageView frontImage;
    ImageView rearImage;
    Button ageButton;
    RadioButton sexRadio;
    private TitlePopup titlePopup;
    private String ageFormat;
    private String[] popupItems;
    /**
     * True while the male images and polygons are loaded; changeSex is the only place that sets it
     * after start-up.
     */
    private boolean male;
    /**
     * Polygons used to hit-test taps on each side, replaced on every changeSex; null until the
     * first call in onViewCreated.
     */
    private ArrayList<PolyArea> frontAreas = null;
    private ArrayList<PolyArea> rearAreas = null;
    /**
     * Only the pair for the current sex is live; the other pair is recycled when sex changes, but
     * its fields still hold the references.
     */
    private BitmapDrawable maleRearDrawable = null;
    private BitmapDrawable maleFrontDrawable = null;
    private BitmapDrawable femaleRearDrawable = null;
    private BitmapDrawable femaleFrontDrawable = null;

    public BodyPhotoFragment() {
    }

    public static BodyPhotoFragment newInstance() {
        return new BodyPhotoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The format takes one placeholder that receives the age string, both at start-up and
        // after a popup pick.
        ageFormat = getActivity().getString(R.string.symptom_age_format);
        popupItems = getActivity().getResources().getStringArray(R.array.symptom_age_items);
        // 实例化标题栏弹窗
        titlePopup = new TitlePopup(getActivity());
        titlePopup.setOnItemClickListener(this);

        titlePopup.setDirectionAnchorLeft();
        titlePopup.setListLayoutId();
        titlePopup.setItemLayoutId();
        titlePopup.setItemContentId();
        titlePopup.addItems(popupItems);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View layoutView = inflater.inflate(R.layout.fragment_body_photo, container, false);
        Views.inject(this, layoutView);
        return layoutView;
    }

    @Override
    public void onViewCreated(View itemView, Bundle savedInstanceState) {
        super.onViewCreated(itemView, savedInstanceState);
        male = SharedPresUtils.isSymptomSex(getActivity());
        // Inverted because changeSex toggles: a stored true becomes false here, and changeSex then
        // turns it back to true and loads the male images, so the saved choice is what ends up
        // shown.
        male = !male;
        frontAttacher = new PhotoViewAttacher(frontImage);
        rearAttacher = new PhotoViewAttacher(rearImage);
        // Both attachers report to the same listener, and onPhotoTap picks the side from
        // frontImage visibility rather than from which attacher fired.
        frontAttacher.setOnPhotoTapListener(BodyPhotoFragment.this);
        rearAttacher.setOnPhotoTapListener(BodyPhotoFragment.this);
        changeSex();
        ageButton.setText(String.format(ageFormat, SharedPresUtils.getSymptomAge(getActivity())));
    }

    public final void flip() {
        // A visible front image means the front is showing, so it turns to the back with -90;
        // otherwise the back turns to the front with 90.
        if (frontImage.getVisibility() == View.VISIBLE) {
            AnimationAply.flipBetween(frontAttacher, rearAttacher, -90);
        } else {
            AnimationAply.flipBetween(rearAttacher, frontAttacher, 90);
        }
    }


    public final void changeAge(View view) {
        // The age button is the popup's anchor; a pick comes back through onItemClick.
        titlePopup.show(view, view);
    }

    public final void changeSex() {
        // False loads the male pair and true loads the female pair. In each branch the new pair is
        // decoded and set on the image views before the old pair is recycled, so neither view is
        // left showing a recycled bitmap.
        if (!male) {
            male = true;
            sexRadio.setChecked(male);
            maleFrontDrawable = BitmapUtils.decodeDrawable(getActivity(), R.drawable.man_front);
            maleRearDrawable = BitmapUtils.decodeDrawable(getActivity(), R.drawable.man_back);
            frontImage.setImageDrawable(maleFrontDrawable);
            rearImage.setImageDrawable(maleRearDrawable);
            BitmapUtils.recycle(femaleFrontDrawable);
            BitmapUtils.recycle(femaleRearDrawable);
            // The polygon files are chosen in the same branch as the drawables, so the hit areas
            // always belong to the pictures on screen.
            frontAreas = ParseMap.parsePolyAreas(getActivity(), R.xml.man_front);
            rearAreas = ParseMap.parsePolyAreas(getActivity(), R.xml.man_back);
        } else {
            male = false;
            sexRadio.setChecked(male);
            femaleFrontDrawable = BitmapUtils.decodeDrawable(getActivity(), R.drawable.woman_front);
            femaleRearDrawable = BitmapUtils.decodeDrawable(getActivity(), R.drawable.woman_back);
            frontImage.setImageDrawable(femaleFrontDrawable);
            rearImage.setImageDrawable(femaleRearDrawable);
            BitmapUtils.recycle(maleFrontDrawable);
            BitmapUtils.recycle(maleRearDrawable);
            frontAreas = ParseMap.parsePolyAreas(getActivity(), R.xml.woman_front);
            rearAreas = ParseMap.parsePolyAreas(getActivity(), R.xml.woman_back);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Saved on pause so the next onViewCreated shows the same sex; an open age popup is
        // dismissed so it is not left showing while paused.
        SharedPresUtils.setSymptomSex(getActivity(), male);
        if (titlePopup != null && titlePopup.isShowing()) {
            titlePopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared first, then all four drawables are recycled whichever sex is current;
        // the attachers are dropped and rebuilt in the next onViewCreated.
        Views.reset(this);
        BitmapUtils.recycle(femaleFrontDrawable);
        BitmapUtils.recycle(femaleRearDrawable);
        BitmapUtils.recycle(maleFrontDrawable);
        BitmapUtils.recycle(maleRearDrawable);
        frontAttacher = null;
        rearAttacher = null;
    }

    @Override
    public final void onPhotoTap(View view, float x, float y) {
        PolyArea polyArea = null;
        boolean isInRegion = false;
        // scale the relative tap position to the image map's coordinates
        x = x * 319;
        y = y * 580;
        List<PolyArea> areas = frontImage.getVisibility() == View.VISIBLE ? frontAreas : rearAreas;
        // The first polygon containing the point wins. With no hit, polyArea ends as the last area
        // tried, so isInRegion decides; an empty list leaves polyArea null.
        for (PolyArea area : areas) {
            polyArea = area;
            isInRegion = polyArea.contains(x, y);
            if (isInRegion) {
                break;
            }
        }
        if (null != polyArea && isInRegion) {
            // Subscribers on the bus receive the id and name of the touched region.
            BodyEvent event = new BodyEvent(polyArea.id, polyArea.name);
            BusProvider.getBus().post(event);
        }
    }

    @Override
    public final void onItemClick(int position) {
        // Popup position maps to an age by adding 20: position 0 shows and saves "20", position 5
        // gives "25". The displayed text and the stored value use the same number.
        ageButton.setText(String.format(ageFormat, String.valueOf(position + 20)));
        SharedPresUtils.setSymptomAge(getActivity(), String.valueOf(position + 20));
    }
}
