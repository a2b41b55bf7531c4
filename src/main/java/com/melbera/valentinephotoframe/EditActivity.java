/*
 * Runs the photo-frame editing screen: it shows the bitmap left in
 * mSelectFrameActivity.selectedBitmap beneath a frame image and lets the user tint it with four
 * seek bars, apply preset filters, blend an overlay mask, and add image and text stickers.
 * Filters, overlays and the no-filter reset all start again from frame_bm, so they replace each
 * other, while seek-bar tints sit on mainImageView as a colour filter. Option panels change in
 * pairs through swapPanels, and one onClick switch serves most buttons. On save, stickerContainer
 * is drawn to a bitmap, trimmed of transparent margins, written as a JPEG and passed through
 * ShareHolder's static fields to ShareActivity.
 */
package com.melbera.valentinephotoframe;

import editor.AdListenerAdapter;
import editor.StickerGridAdapter;
import editor.StickerImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import filter.FilterCatalog;
import filter.FilterCatalog.FilterList;
import filter.FilterCatalog.FilterType;
import filter.FilterProcessor;
import filter.FrameItemDecoration;

import com.melbera.valentinephotoframe.View.HorizontalListView;
import com.melbera.valentinephotoframe.activity.ShareActivity;
import com.melbera.valentinephotoframe.textdemonew.stickerview.StickerViewText;

import blend.BlendAdapter;
import blend.FrameAdapter;
import blend.FrameData;
import blend.FrameLoader;
import blend.FrameSelectListener;

import f2.c_2;
import f2.h_2;

import share.ShareHolder;
import frame.FrameCatalog;
import touch.FrameTouchListener;
import framelist.FrameListAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import textstyle.ColorAdapter;
import textstyle.ColorItem;
import textstyle.FontItem;
import textstyle.FontLoader;
import textstyle.TextColorAdapter;
import textstyle.TextResources;
import textstyle.TextStyleAdapter;

import sticker.Sticker;
import sticker.TextSticker;

import colorfilter.ColorMath;

public class EditActivity extends Activity implements View.OnClickListener, FrameSelectListener {

    /**
     * Static, so it outlives any one activity instance; the save handler and both touch listeners
     * take it out of edit mode alongside selectedSticker whenever it is set.
     */
    public static StickerImageView sharedStickerView;
    /**
     * Tapping it runs the capture, trim, save and share sequence wired up at the end of onCreate.
     */
    public LinearLayout saveLayout;
    /**
     * Centre of the bounds of the sticker last touched, dragged or zoomed, kept up to date by
     * StickerEventHandler.
     */
    public PointF p;
    public TextView brightnessLabel;
    public TextView hueLabel;
    public TextView contrastLabel;
    public TextView saturationLabel;
    public SeekBar brightnessSeekBar;
    public SeekBar hueSeekBar;
    public SeekBar contrastSeekBar;
    public SeekBar saturationSeekBar;
    public LinearLayout adjustLayout;
    public LinearLayout effectLayout;
    public LinearLayout menuLayout;

    public ImageView mainImageView;

    /**
     * Seek-bar positions, stored when the user lifts a finger and restored when that bar is shown
     * again. 50 is the midpoint, where each bar's listener vibrates and sends zero for its own
     * amount.
     */
    public int brightnessProgress = 50;
    public int hueProgress = 50;
    public int contrastProgress = 50;
    public int saturationProgress = 50;

    /**
     * Source bitmap taken from the previous screen in onCreate. Filters, the overlay blend, the
     * no-filter reset and getBitmap all read it, and no code here reassigns it after onCreate, so
     * each effect starts from the same photo.
     */
    public Bitmap frame_bm;
    /**
     * bg is the same bitmap object as frame_bm; dp is a copy of it with rounded corners, used as
     * the no-filter thumbnail.
     */
    public Bitmap bg, dp;

    public ImageView adjustGoneBackground;
    public ImageView frameImage;
    /**
     * Shows the result of loadOverlay; the no-filter button hides it.
     */
    public ImageView magicImageView;
    public HorizontalListView frameListView;
    public FrameListAdapter frameListAdapter;
    public FrameLayout stickerContainer;
    public FrameLayout galleryFrame;

    public ImageView adjustIcon;
    public ImageView textIcon;
    public ImageView stickerIcon;
    public ImageView effectIcon;
    public ImageView noFilterIcon;

    /**
     * Angle of the sticker last touched or zoomed, as reported by Sticker.getCurrentAngle.
     */
    public float stickerRotation;
    /**
     * Image stickers added from the sticker dialog, in the order they were added; text stickers
     * are held by stickerView instead.
     */
    public ArrayList<View> stickerViews = new ArrayList<>();
    /**
     * Image sticker currently in edit mode. Adding a new one takes the previous one out of edit
     * mode first, so stickers added from the dialog are in edit mode one at a time.
     */
    public StickerImageView selectedSticker;
    /**
     * Drawable ids filled in initViews, 39 of them; a grid position in the sticker dialog is used
     * directly as an index into this list.
     */
    public ArrayList<Integer> stickerResIds = new ArrayList<Integer>();
    /**
     * Resource id of the sticker most recently picked from the dialog.
     */
    public int selectedStickerRes;

    public FilterProcessor filterProcessor;
    /**
     * Inputs of loadOverlay: blendSource is set to frame_bm and blendMask to the decoded overlay,
     * which stays as it was when loadOverlay gets an index that has no case.
     */
    public Bitmap blendSource;
    public Bitmap blendMask;
    public RecyclerView frameRecycler;
    public RecyclerView blendRecycler;
    public FrameAdapter frameAdapter;
    public BlendAdapter blendAdapter;
    public FrameLoader mFrameLoader;

    /**
     * Created and given its request in onCreate; the save handler and showInterstitial also use
     * it.
     */
    public h_2 mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the whole screen. Order matters: frame_bm and galleryFrame must be set before
        // initViews, which shows the bitmap and rewrites galleryFrame's gravity, and the filter
        // types must be in FilterList.filters before any filter button can be tapped.
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; it is set before the content view is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_edit_main);

        this.saveLayout = findViewById(R.id.llSave);

        // The photo area whose gravity the frame choice changes; its touches go to
        // FrameTouchListener.
        this.galleryFrame = findViewById(R.id.galleryLL);

        this.frameImage = this.findViewById(R.id.ivFrameImg);

        // frameLayout opens the frame panel; its tap is handled by the llFrame case in onClick.
        this.frameLayout = this.findViewById(R.id.llFrame);
        frameLayout.setOnClickListener(this);

        this.frameListView = this.findViewById(R.id.horizontalListViewFrame);
        this.frameGoneIcon = this.findViewById(R.id.img_gone_frame);
        this.frameGoneIcon.setOnClickListener(this);

        // Interstitial ad
        mInterstitialAd = new h_2(this);
        mInterstitialAd.a(getString(R.string.interstitial_full_screen));
        mInterstitialAd.a(new AdListenerAdapter(this));
        // A request object is built from c_2's nested builder and its field a is handed to the
        // ad's inner object; showInterstitial repeats exactly these two steps later.
        c_2 adRequest = new c_2.a_2().a();
        mInterstitialAd.a.a(adRequest.a);

        // Read from a static field of the previous screen, so that screen must have stored a
        // bitmap there before this activity starts.
        frame_bm = mSelectFrameActivity.selectedBitmap;

        // Shows the frame chosen on the previous screen; FrameCatalog.selectedIndex must be a
        // valid index into FrameCatalog.frames or get throws.
        this.frameImage.setImageResource(FrameCatalog.frames.get(FrameCatalog.selectedIndex).imageResId);

        this.galleryFrame.setOnTouchListener(new FrameTouchListener());

        this.frameListAdapter = new FrameListAdapter(this);
        frameListView.setAdapter(this.frameListAdapter);

        // Picking another frame both replaces the frame image and moves the photo area left, right
        // or to the centre according to the frame's position in the list, the same mapping
        // initViews applies at startup.
        frameListView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                FrameLayout.LayoutParams layoutParams;
                // Positions 5 and 8 centre the photo area. Positions 1, 3, 4, 6, 11, 12 and 13
                // push it left, and 0, 2, 7, 9, 10 and 14 push it right. Any other position keeps
                // the current gravity but still changes the frame image.
                if (i == 8 || i == 5) {
                    layoutParams = (FrameLayout.LayoutParams) EditActivity.this.galleryFrame.getLayoutParams();
                    layoutParams.gravity = Gravity.CENTER;
                    galleryFrame.setLayoutParams(layoutParams);
                } else if (i == 1 || i == 3 || i == 4 || i == 6 || i == 11 || i == 12 || i == 13) {
                    layoutParams = (FrameLayout.LayoutParams) EditActivity.this.galleryFrame.getLayoutParams();
                    layoutParams.gravity = Gravity.LEFT;
                    galleryFrame.setLayoutParams(layoutParams);
                } else if (i == 0 || i == 2 || i == 7 || i == 14 || i == 9 || i == 10) {
                    layoutParams = (FrameLayout.LayoutParams) EditActivity.this.galleryFrame.getLayoutParams();
                    layoutParams.gravity = Gravity.RIGHT;
                    galleryFrame.setLayoutParams(layoutParams);
                }

                // Runs for every position, including those the gravity branches skip, so the frame
                // image always matches the tapped row.
                frameImage.setImageResource(FrameCatalog.frames.get(i).imageResId);
            }
        });

        // Needs galleryFrame and frame_bm, both assigned above.
        this.initViews();

        textOptionLayout = findViewById(R.id.layout_option_text);
        textOption2Layout = findViewById(R.id.layout_option_text_2);
        textAlignOptionLayout = findViewById(R.id.layout_option_text_align);
        textColorOptionLayout = findViewById(R.id.layout_text_option_color);
        neonOptionLayout = findViewById(R.id.layout_option_neon);
        shadowOptionLayout = findViewById(R.id.layout_option_shadow);
        colorRecycler = findViewById(R.id.rcv_text_color);
        neonRecycler = findViewById(R.id.rcv_text_neon);
        shadowRecycler = findViewById(R.id.rcv_text_shadow);
        styleRecycler = findViewById(R.id.rcv_text_style);
        // Holds the text stickers; its listener is attached at the end of this block.
        stickerView = findViewById(R.id.sticker_view);
        neonGoneIcon = findViewById(R.id.img_gone_neon);
        neonGoneIcon.setOnClickListener(this);
        shadowGoneIcon = findViewById(R.id.img_gone_shadow);
        shadowGoneIcon.setOnClickListener(this);
        textGoneIcon = findViewById(R.id.img_gone_text);
        textGoneIcon.setOnClickListener(this);
        text2GoneIcon = findViewById(R.id.img_gone_text_2);
        text2GoneIcon.setOnClickListener(this);
        textAlignGoneIcon = findViewById(R.id.img_gone_text_align);
        textAlignGoneIcon.setOnClickListener(this);
        LinearLayout colorLayout = findViewById(R.id.layout_list_text_color);
        LinearLayout shadowRecyclerLayout = findViewById(R.id.layout_rcv_text_shadow);
        LinearLayout styleRecyclerLayout = findViewById(R.id.layout_rcv_text_style);
        LinearLayout neonRecyclerLayout = findViewById(R.id.layout_text_neon);
        alignLayout = findViewById(R.id.layout_align);
        alignLayout.setOnClickListener(this);
        alignCenterLayout = findViewById(R.id.layout_align_center);
        alignLeftLayout = findViewById(R.id.layout_align_left);
        alignLeftLayout.setOnClickListener(this);
        alignRightLayout = findViewById(R.id.layout_align_right);
        alignRightLayout.setOnClickListener(this);
        alignCenterLayout.setOnClickListener(this);
        shadowLayout = findViewById(R.id.layout_shadow);
        shadowLayout.setOnClickListener(this);
        textColorLayout = findViewById(R.id.layout_text_color);
        textColorLayout.setOnClickListener(this);
        textStyleLayout = findViewById(R.id.layout_text_style);
        textStyleLayout.setOnClickListener(this);
        textColorGoneIcon = findViewById(R.id.img_gone_text_color);
        textColorGoneIcon.setOnClickListener(this);
        neonLayout = findViewById(R.id.layout_neon);
        neonLayout.setOnClickListener(this);
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        p = new PointF();
        // Each TextSticker stores the index of its font in this list, so onStickerTouchedDown can
        // move the style adapter's highlight back to that row.
        ArrayList<FontItem> fonts = TextResources.getFonts(getApplicationContext());
        FontLoader fontLoader = new FontLoader(this);
        textStyleAdapter = new TextStyleAdapter(fonts, this, fontLoader);
        styleRecycler.setAdapter(textStyleAdapter);
        styleRecycler.setHasFixedSize(true);
        styleRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<ColorItem> textColors = TextResources.getTextColors();
        // TextColorAdapter receives this listener when it is built; the colour list comes from
        // TextResources.getTextColors.
        TextColorListener colorListener = new TextColorListener();
        textColorAdapter = new TextColorAdapter(textColors, this, colorListener);
        colorRecycler.setAdapter(textColorAdapter);
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<ColorItem> shadowColors = TextResources.getShadowColors();
        ShadowColorListener shadowColorListener = new ShadowColorListener();
        shadowColorAdapter = new ColorAdapter(shadowColors, this, shadowColorListener);
        shadowRecycler.setAdapter(shadowColorAdapter);
        shadowRecycler.setHasFixedSize(true);
        shadowRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Shadow and neon adapters are built from the same colour list, and both listeners look
        // colours up in TextResources.getShadowColors by position, so an index i names the same
        // colour in either panel.
        ArrayList<ColorItem> neonColors = TextResources.getShadowColors();
        NeonColorListener neonColorListener = new NeonColorListener();
        neonColorAdapter = new ColorAdapter(neonColors, this, neonColorListener);
        neonRecycler.setAdapter(neonColorAdapter);
        neonRecycler.setHasFixedSize(true);
        neonRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Routes add, click, drag, zoom and touch-down events of text stickers to
        // StickerEventHandler.
        stickerView.setStickerListener(new StickerEventHandler());

        // Filter names go to this list, the filter types to the shared static list
        filterList = new FilterList();
        // Order is significant: the filter buttons in onClick fetch FilterList.filters by fixed
        // position, so 1977 is 0, Contrast 17, Sepia 19 and Highlight Shadow 32. Names go to this
        // instance's list while types go to the static one, so another onCreate in the same
        // process appends another 33 types after the first; the fixed positions still reach the
        // entries added first.
        filterList.names.add("1977");
        FilterList.filters.add(FilterType.I_1977);
        filterList.names.add("Amaro");
        FilterList.filters.add(FilterType.I_AMARO);
        filterList.names.add("Brannan");
        FilterList.filters.add(FilterType.I_BRANNAN);
        filterList.names.add("Earlybird");
        FilterList.filters.add(FilterType.I_EARLYBIRD);
        filterList.names.add("Hefe");
        FilterList.filters.add(FilterType.I_HEFE);
        filterList.names.add("Hudson");
        FilterList.filters.add(FilterType.I_HUDSON);
        filterList.names.add("Inkwell");
        FilterList.filters.add(FilterType.I_INKWELL);
        filterList.names.add("Lomo");
        FilterList.filters.add(FilterType.I_LOMO);
        filterList.names.add("LordKelvin");
        FilterList.filters.add(FilterType.I_LORDKELVIN);
        filterList.names.add("Nashville");
        FilterList.filters.add(FilterType.I_NASHVILLE);
        filterList.names.add("Rise");
        FilterList.filters.add(FilterType.I_RISE);
        filterList.names.add("Sierra");
        FilterList.filters.add(FilterType.I_SIERRA);
        filterList.names.add("sutro");
        FilterList.filters.add(FilterType.I_SUTRO);
        filterList.names.add("Toaster");
        FilterList.filters.add(FilterType.I_TOASTER);
        filterList.names.add("Valencia");
        FilterList.filters.add(FilterType.I_VALENCIA);
        filterList.names.add("Walden");
        FilterList.filters.add(FilterType.I_WALDEN);
        filterList.names.add("Xproll");
        FilterList.filters.add(FilterType.I_XPROII);
        filterList.names.add("Contrast");
        FilterList.filters.add(FilterType.CONTRAST);
        filterList.names.add("Brightness");
        FilterList.filters.add(FilterType.BRIGHTNESS);
        filterList.names.add("Sepia");
        FilterList.filters.add(FilterType.SEPIA);
        filterList.names.add("Vignette");
        FilterList.filters.add(FilterType.VIGNETTE);
        filterList.names.add("ToneCurve");
        FilterList.filters.add(FilterType.TONE_CURVE);
        filterList.names.add("Lookup");
        FilterList.filters.add(FilterType.LOOKUP_AMATORKA);
        filterList.names.add("SOBEL_EDGE_DETECTION");
        FilterList.filters.add(FilterType.SOBEL_EDGE_DETECTION);
        filterList.names.add("SHARPEN");
        FilterList.filters.add(FilterType.SHARPEN);
        filterList.names.add("GRAYSCALE");
        FilterList.filters.add(FilterType.GRAYSCALE);
        filterList.names.add("FILTER_GROUP");
        FilterList.filters.add(FilterType.FILTER_GROUP);
        filterList.names.add("Posterize");
        FilterList.filters.add(FilterType.POSTERIZE);
        filterList.names.add("Invert");
        FilterList.filters.add(FilterType.INVERT);
        filterList.names.add("Hue");
        FilterList.filters.add(FilterType.HUE);
        filterList.names.add("Monochrome");
        FilterList.filters.add(FilterType.MONOCHROME);
        filterList.names.add("Emboss");
        FilterList.filters.add(FilterType.EMBOSS);
        filterList.names.add("Highlight Shadow");
        FilterList.filters.add(FilterType.HIGHLIGHT_SHADOW);

        // Fourteen preset-filter buttons, all handled in onClick; none numbered 21 is registered
        // here.
        findViewById(R.id.pcpe_hsv_img_18).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_19).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_20).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_22).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_23).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_24).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_25).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_26).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_27).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_28).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_29).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_30).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_31).setOnClickListener(this);
        findViewById(R.id.pcpe_hsv_img_32).setOnClickListener(this);

        // Background panel and its three sub-panels for blend, artist and colour filter; each
        // sub-panel's hide icon returns to the background panel, and the background panel's own
        // returns to the menu.
        backgroundOptionLayout = findViewById(R.id.layout_option_background);
        frameOptionLayout = findViewById(R.id.layout_option_frame);
        backgroundGoneIcon = findViewById(R.id.img_gone_background);
        backgroundGoneIcon.setOnClickListener(this);
        blendOptionLayout = findViewById(R.id.layout_option_blend);
        blendOptionLayout.setOnClickListener(this);
        blendGoneIcon = findViewById(R.id.img_gone_blend);
        blendGoneIcon.setOnClickListener(this);
        blendFilter1Layout = findViewById(R.id.blend_filter_1);
        blendFilter1Layout.setOnClickListener(this);
        artistOptionLayout = findViewById(R.id.layout_option_artist);
        artistOptionLayout.setOnClickListener(this);
        artistGoneIcon = findViewById(R.id.img_gone_artist);
        artistGoneIcon.setOnClickListener(this);
        blendFilter2Layout = findViewById(R.id.blend_filter_2);
        blendFilter2Layout.setOnClickListener(this);
        colorFilterLayout = findViewById(R.id.layout_colorfilter);
        colorFilterLayout.setOnClickListener(this);
        colorFilterGoneIcon = findViewById(R.id.img_gone_colorfilter);
        colorFilterGoneIcon.setOnClickListener(this);
        blendFilter3Layout = findViewById(R.id.blend_filter_3);
        blendFilter3Layout.setOnClickListener(this);
        // Tick marks paired with the filter buttons; a filter pick that succeeds shows its own
        // tick and hides the other thirteen.
        selectIcon18 = findViewById(R.id.select18);
        selectIcon19 = findViewById(R.id.select19);
        selectIcon20 = findViewById(R.id.select20);
        selectIcon22 = findViewById(R.id.select22);
        selectIcon23 = findViewById(R.id.select23);
        selectIcon24 = findViewById(R.id.select24);
        selectIcon25 = findViewById(R.id.select25);
        selectIcon26 = findViewById(R.id.select26);
        selectIcon27 = findViewById(R.id.select27);
        selectIcon28 = findViewById(R.id.select28);
        selectIcon29 = findViewById(R.id.select29);
        selectIcon30 = findViewById(R.id.select30);
        selectIcon31 = findViewById(R.id.select31);
        selectIcon32 = findViewById(R.id.select32);

        // The processor is given frame_bm up front, and every filter button in onClick passes
        // frame_bm to applyFilter as well.
        filterProcessor = new FilterProcessor(EditActivity.this);
        filterProcessor.setImage(frame_bm);

        noFilterIcon = findViewById(R.id.no_filter);

        // bg is frame_bm itself, so dp below gets the photo's width, height and pixel config.
        bg = frame_bm;

        try {

            // Builds a rounded-corner copy: a clamped BitmapShader of the photo fills a round rect
            // the size of the bitmap with 80-pixel corner radii, so the pixels cut off at the
            // corners stay transparent. Any exception here is caught and only a toast appears, and
            // noFilterIcon then keeps the image from its layout.
            dp = Bitmap.createBitmap(bg.getWidth(), bg.getHeight(), bg.getConfig());
            Canvas c = new Canvas(dp);

            // This local Paint hides the PointF field p until the block ends.
            Paint p = new Paint();
            p.setAntiAlias(true);
            final BitmapShader s = new BitmapShader(bg, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            p.setShader(s);
            RectF r = new RectF(0f, 0f, bg.getWidth(), bg.getHeight());
            c.drawRoundRect(r, 80, 80, p);

            noFilterIcon.setImageBitmap(dp);

        } catch (Exception ex) {
            Toast.makeText(EditActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }

        // Restores the unfiltered photo and hides the overlay. A colour filter set by the seek
        // bars stays on mainImageView, because setImageBitmap does not clear an ImageView's colour
        // filter.
        noFilterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainImageView.setImageBitmap(frame_bm);
                magicImageView.setVisibility(View.GONE);
            }
        });

        // frameRecycler lists FrameAdapter items; blendRecycler lists FrameData items through
        // BlendAdapter, which also receives the FrameLoader created just below.
        frameRecycler = findViewById(R.id.recycler);
        blendRecycler = findViewById(R.id.recycler_blend);
        FrameData frameData = new FrameData(this);
        frameAdapter = new FrameAdapter(this);
        // Keeps a loader that is already set and creates one only when the field is empty.
        if (mFrameLoader == null) {
            mFrameLoader = new FrameLoader(this);
        }
        blendAdapter = new BlendAdapter(this, mFrameLoader, frameData.items);
        frameRecycler.setAdapter(frameAdapter);
        blendRecycler.setAdapter(blendAdapter);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        blendRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setHasFixedSize(true);
        blendRecycler.setHasFixedSize(true);
        // Adds FrameItemDecoration with a listener that overrides nothing.
        frameRecycler.addItemDecoration(new FrameItemDecoration(this, new FrameItemDecoration.FrameItemListener() {
        }));

        // Capture sequence: take every sticker out of edit mode and let stickerView prepare,
        // render stickerContainer into a transparent ARGB bitmap, trim empty margins, save, and
        // open ShareActivity only if the file was written. resetAfterCapture and the ad step run
        // after that, in this order, whether or not the save worked.
        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                if (sharedStickerView != null) {
                    sharedStickerView.setInEdit(false);
                }

                EditActivity.this.stickerView.prepareForCapture();
                EditActivity.this.stickerContainer.setDrawingCacheEnabled(true);

                // Throws if stickerContainer has not been laid out yet, because a bitmap needs a
                // width and height above zero.
                Bitmap screenShot = Bitmap.createBitmap(stickerContainer.getWidth(), stickerContainer.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(screenShot);
                canvas.setBitmap(screenShot);
                // Clears to fully transparent, so any pixel the container does not paint stays 0,
                // which is exactly what the trimming loops treat as empty.
                canvas.drawColor(0);
                // Draws through a second Canvas on the same bitmap; the first one has only cleared
                // it.
                EditActivity.this.stickerContainer.draw(new Canvas(screenShot));

                // Shrink Image
                int left, top, right, bottom;
                // The defaults span the whole bitmap; if no pixel is non-zero, none of the loops
                // below changes them and the full capture is kept.
                left = 0;
                top = 0;
                right = screenShot.getWidth();
                bottom = screenShot.getHeight();

                int width = screenShot.getWidth();
                int height = screenShot.getHeight();

                int[] pixels = new int[width * height];
                screenShot.getPixels(pixels, 0, screenShot.getWidth(), 0, 0, screenShot.getWidth(), screenShot.getHeight());

                // Finds the first column, from the left, that holds any pixel other than fully
                // transparent black. pixels is row-major, so index x + y * width reads column x of
                // row y. Example: a 100×80 capture with content only in columns 10 to 59 and rows
                // 5 to 29 gives left 10.
                leftLoop:
                for (int x = 0; x < screenShot.getWidth(); x++) {
                    for (int y = 0; y < screenShot.getHeight(); y++) {
                        int color = pixels[x + y * screenShot.getWidth()];
                        if (color != 0) {
                            left = x;
                            break leftLoop;
                        }
                    }
                }

                // Same scan over rows; columns before left are already known to be empty, so each
                // row is read from left onward. In the example, top becomes 5.
                topLoop:
                for (int y = 0; y < screenShot.getHeight(); y++) {
                    for (int x = left; x < screenShot.getWidth(); x++) {
                        int color = pixels[x + y * screenShot.getWidth()];
                        if (color != 0) {
                            top = y;
                            break topLoop;
                        }
                    }
                }

                // Walks from the last column down to left and, within each column, from the last
                // row down to top. right becomes the column just past the first one with content,
                // so that, like the starting width, it is exclusive.
                rightLoop:
                for (int x = screenShot.getWidth(); --x >= left; ) {
                    // In the 100×80 example, walking back from column 99 the first column with
                    // content is 59, so right becomes 60.
                    for (int y = screenShot.getHeight(); --y >= top; ) {
                        int color = pixels[x + y * screenShot.getWidth()];
                        if (color != 0) {
                            right = x + 1;
                            break rightLoop;
                        }
                    }
                }

                // The same scan over rows from the bottom up, bounded by left and top so that
                // margins already known to be empty are not read again. bottom is exclusive too.
                bottomLoop:
                for (int y = screenShot.getHeight(); --y >= top; ) {
                    // In the example the last row with content is 29, so bottom becomes 30.
                    for (int x = screenShot.getWidth(); --x >= left; ) {
                        int color = pixels[x + y * screenShot.getWidth()];
                        if (color != 0) {
                            bottom = y + 1;
                            break bottomLoop;
                        }
                    }
                }
                // Crops to the box found: for the example, origin (10, 5) and size 50×25.
                // Inclusive left and top with exclusive right and bottom make right minus left and
                // bottom minus top the exact width and height.
                screenShot = Bitmap.createBitmap(screenShot, left, top, right - left, bottom - top);
                // End Shrink Image

                ShareHolder.finalBitmap = screenShot;

                // The return value decides whether the share screen opens; a failed write leaves
                // the user on this screen after the failure toast.
                boolean saved = saveImage(ShareHolder.finalBitmap);
                stickerView.setHandlesHidden(true);
                if (saved) {
                    EditActivity.this.startActivity(new Intent(EditActivity.this, ShareActivity.class));
                }
                stickerView.resetAfterCapture();
                // Show the interstitial if it has loaded
                if (mInterstitialAd != null && mInterstitialAd.a()) {
                    mInterstitialAd.a.b();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initViews() {

        // Looks up the adjust, effect and menu views, the four seek bars and their labels, and the
        // photo view, and sends their taps to onClick. onCreate calls it once; each further call
        // would append another 39 ids to stickerResIds.
        magicImageView = findViewById(R.id.magic);
        // The container that is drawn into the saved bitmap and receives image stickers from the
        // dialog.
        stickerContainer = findViewById(R.id.main_fram);
        adjustGoneBackground = findViewById(R.id.adjust_gone_background);
        adjustLayout = findViewById(R.id.layout_adjust);
        effectLayout = findViewById(R.id.effectlayout);
        menuLayout = findViewById(R.id.linear);
        brightnessLabel = findViewById(R.id.brithness);
        hueLabel = findViewById(R.id.hue);
        contrastLabel = findViewById(R.id.constrant);
        saturationLabel = findViewById(R.id.situration);
        adjustIcon = findViewById(R.id.adjust);
        textIcon = findViewById(R.id.text);
        stickerIcon = findViewById(R.id.sticker);
        effectIcon = findViewById(R.id.effect);
        brightnessSeekBar = findViewById(R.id.seekbar_brightness);
        contrastSeekBar = findViewById(R.id.seekbar_constrnt);
        hueSeekBar = findViewById(R.id.seekbar_hue);
        saturationSeekBar = findViewById(R.id.seekbar_situration);
        mainImageView = findViewById(R.id.image1);
        stickerContainer.setOnClickListener(this);
        adjustLayout.setOnClickListener(this);
        adjustGoneBackground.setOnClickListener(this);
        menuLayout.setOnClickListener(this);
        effectLayout.setOnClickListener(this);
        adjustIcon.setOnClickListener(this);
        textIcon.setOnClickListener(this);
        stickerIcon.setOnClickListener(this);
        effectIcon.setOnClickListener(this);
        brightnessSeekBar.setOnClickListener(this);
        contrastSeekBar.setOnClickListener(this);
        hueSeekBar.setOnClickListener(this);
        saturationSeekBar.setOnClickListener(this);
        brightnessLabel.setOnClickListener(this);
        hueLabel.setOnClickListener(this);
        contrastLabel.setOnClickListener(this);
        saturationLabel.setOnClickListener(this);
        // Shows the unfiltered photo; frame_bm must already be set by onCreate.
        mainImageView.setImageBitmap(frame_bm);
        // Same position-to-gravity mapping as the frame list's click handler, here for
        // FrameCatalog.selectedIndex at startup. Index 8 takes the else branch and is centred like
        // 5; an index in none of the lists keeps the gravity from the layout.
        if (FrameCatalog.selectedIndex != 8) {
            android.widget.FrameLayout.LayoutParams layoutParams;
            if (FrameCatalog.selectedIndex == 5) {
                layoutParams = (android.widget.FrameLayout.LayoutParams) galleryFrame.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER;
                this.galleryFrame.setLayoutParams(layoutParams);
            } else if (FrameCatalog.selectedIndex == 1 || FrameCatalog.selectedIndex == 3 || FrameCatalog.selectedIndex == 4 || FrameCatalog.selectedIndex == 6 || FrameCatalog.selectedIndex == 11 || FrameCatalog.selectedIndex == 12 || FrameCatalog.selectedIndex == 13) {
                layoutParams = (android.widget.FrameLayout.LayoutParams) galleryFrame.getLayoutParams();
                layoutParams.gravity = Gravity.LEFT;
                this.galleryFrame.setLayoutParams(layoutParams);
            } else if (FrameCatalog.selectedIndex == 0 || FrameCatalog.selectedIndex == 2 || FrameCatalog.selectedIndex == 7 || FrameCatalog.selectedIndex == 14 || FrameCatalog.selectedIndex == 9 || FrameCatalog.selectedIndex == 10) {
                layoutParams = (android.widget.FrameLayout.LayoutParams) galleryFrame.getLayoutParams();
                layoutParams.gravity = Gravity.RIGHT;
                this.galleryFrame.setLayoutParams(layoutParams);
            }
        } else {
            android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) galleryFrame.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            this.galleryFrame.setLayoutParams(layoutParams);
        }
        // The order here is the order shown in the sticker grid, because StickerGridAdapter
        // receives this list and onItemClick indexes it by grid position.
        stickerResIds.add(R.drawable.sticker1);
        stickerResIds.add(R.drawable.sticker2);
        stickerResIds.add(R.drawable.sticker3);
        stickerResIds.add(R.drawable.sticker4);
        stickerResIds.add(R.drawable.sticker5);
        stickerResIds.add(R.drawable.sticker6);
        stickerResIds.add(R.drawable.sticker7);
        stickerResIds.add(R.drawable.sticker8);
        stickerResIds.add(R.drawable.sticker9);
        stickerResIds.add(R.drawable.sticker10);
        stickerResIds.add(R.drawable.sticker11);
        stickerResIds.add(R.drawable.sticker12);
        stickerResIds.add(R.drawable.sticker13);
        stickerResIds.add(R.drawable.sticker14);
        stickerResIds.add(R.drawable.sticker15);
        stickerResIds.add(R.drawable.sticker16);
        stickerResIds.add(R.drawable.sticker17);
        stickerResIds.add(R.drawable.sticker18);
        stickerResIds.add(R.drawable.sticker19);
        stickerResIds.add(R.drawable.sticker20);
        stickerResIds.add(R.drawable.sticker21);
        stickerResIds.add(R.drawable.sticker22);
        stickerResIds.add(R.drawable.sticker23);
        stickerResIds.add(R.drawable.sticker24);
        stickerResIds.add(R.drawable.sticker25);
        stickerResIds.add(R.drawable.sticker26);
        stickerResIds.add(R.drawable.sticker27);
        stickerResIds.add(R.drawable.sticker28);
        stickerResIds.add(R.drawable.sticker29);
        stickerResIds.add(R.drawable.sticker30);
        stickerResIds.add(R.drawable.sticker31);
        stickerResIds.add(R.drawable.sticker32);
        stickerResIds.add(R.drawable.sticker33);
        stickerResIds.add(R.drawable.sticker34);
        stickerResIds.add(R.drawable.sticker35);
        stickerResIds.add(R.drawable.sticker36);
        stickerResIds.add(R.drawable.sticker37);
        stickerResIds.add(R.drawable.sticker38);
        stickerResIds.add(R.drawable.sticker39);

        // Touching the photo hides text-sticker handles and ends edit mode for image stickers.
        // Returning false does not consume the event, so other handlers still receive the touch.
        mainImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerView.setHandlesHidden(true);
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                if (sharedStickerView != null) {
                    sharedStickerView.setInEdit(false);
                }
                return false;
            }
        });
        // Same as the photo's touch listener, for touches on the sticker container.
        stickerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                stickerView.setHandlesHidden(true);
                if (selectedSticker != null) {
                    selectedSticker.setInEdit(false);
                }
                if (sharedStickerView != null) {
                    sharedStickerView.setInEdit(false);
                }
                return false;
            }
        });
    }

    /**
     * Builds a fresh c_2 request and hands it to the given activity's mInterstitialAd in the same
     * two steps as onCreate; it throws if that field is null.
     */
    public static void showInterstitial(EditActivity editActivity) {
        h_2 interstitialAd = editActivity.mInterstitialAd;
        c_2 adRequest = new c_2.a_2().a();
        interstitialAd.a.a(adRequest.a);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the adjust panel with brightness selected: only the brightness bar is visible,
            // it moves to its saved position, and its label gets the accent colour and highlight
            // background while the other three labels are reset.
            case R.id.adjust:
                swapPanels(menuLayout, adjustLayout);
                saturationSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                hueSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setProgress(brightnessProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                brightnessLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                hueLabel.setBackground(null);
                contrastLabel.setBackground(null);
                saturationLabel.setBackground(null);
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        int i2;
                        // Maps progress to the first adjustColor argument with a gap around the
                        // midpoint: 51 gives 41, 100 gives 90, 49 gives -11, 0 gives -60, and 50
                        // gives 0 after a 100 ms vibration. Values just off centre therefore jump
                        // by about ten in either direction.
                        if (i > 50) {
                            i2 = i - 10;
                        } else if (i < 50) {
                            i2 = i - 60;
                        } else if (i == 50) {
                            Vibrator vibrator = (Vibrator) EditActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            i2 = i - i;
                        } else {
                            return;
                        }
                        // Each bar sends only its own amount, with 0, 1, 1 in the other slots, so
                        // moving this bar replaces any contrast, saturation or hue tint instead of
                        // adding to it.
                        mainImageView.setColorFilter(ColorMath.adjustColor(i2, 0, 1, 1));
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Progress is stored only when the finger lifts, so reopening this bar
                    // restores the last released position.
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        brightnessProgress = brightnessSeekBar.getProgress();
                    }
                });
                return;
            // Closes the adjust panel back to the menu; the colour filter and stored positions
            // stay as they are.
            case R.id.adjust_gone_background:
                swapPanels(adjustLayout, menuLayout);
                return;
            // The three effect sub-panels each replace the background panel and return to it
            // through their own hide icon.
            case R.id.blend_filter_1:
                swapPanels(backgroundOptionLayout, blendOptionLayout);
                return;
            case R.id.blend_filter_2:
                swapPanels(backgroundOptionLayout, artistOptionLayout);
                return;
            case R.id.blend_filter_3:
                swapPanels(backgroundOptionLayout, colorFilterLayout);
                return;
            // Same as the adjust case without the panel swap, for a tap on the brightness label
            // inside the panel.
            case R.id.brithness:
                saturationSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                hueSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setProgress(brightnessProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                brightnessLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                hueLabel.setBackground(null);
                contrastLabel.setBackground(null);
                saturationLabel.setBackground(null);
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        int i2;
                        if (i > 50) {
                            i2 = i - 10;
                        } else if (i < 50) {
                            i2 = i - 60;
                        } else if (i == 50) {
                            Vibrator vibrator = (Vibrator) EditActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            i2 = i - i;
                        } else {
                            return;
                        }
                        mainImageView.setColorFilter(ColorMath.adjustColor(i2, 0, 1, 1));
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        brightnessProgress = brightnessSeekBar.getProgress();
                    }
                });
                return;
            case R.id.constrant:
                saturationSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.VISIBLE);
                hueSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setProgress(contrastProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                contrastLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                hueLabel.setBackground(null);
                brightnessLabel.setBackground(null);
                saturationLabel.setBackground(null);
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                contrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        // Sends progress minus 50 as the second argument: 0 gives -50, 70 gives 20
                        // and 50 gives 0, the midpoint also vibrating for 100 ms. The other slots
                        // are 0, 1, 1, so this replaces any brightness, saturation or hue tint.
                        if (i > 50 || i < 50) {
                            mainImageView.setColorFilter(ColorMath.adjustColor(0, i - 50, 1, 1));
                        } else if (i == 50) {
                            Vibrator vibrator = (Vibrator) EditActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            mainImageView.setColorFilter(ColorMath.adjustColor(0, i - 50, 1, 1));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        contrastProgress = contrastSeekBar.getProgress();
                    }
                });
                return;
            // Opens the background panel, the entry point to the three effect sub-panels, from the
            // menu.
            case R.id.effect:
                swapPanels(menuLayout, backgroundOptionLayout);
                return;
            case R.id.hue:
                hueSeekBar.setProgress(hueProgress);
                saturationSeekBar.setVisibility(View.GONE);
                contrastSeekBar.setVisibility(View.GONE);
                hueSeekBar.setVisibility(View.VISIBLE);
                brightnessSeekBar.setVisibility(View.GONE);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                hueLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                brightnessLabel.setBackground(null);
                contrastLabel.setBackground(null);
                saturationLabel.setBackground(null);
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                hueSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        hueProgress = hueSeekBar.getProgress();
                    }

                    // Sends progress minus 50 as the fourth argument, after 0, 0, 1: 80 gives 30
                    // and 20 gives -30. At 50 it vibrates and the fourth argument is 0, whereas
                    // the other bars pass 1 in that slot.
                    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        if (i > 50 || i < 50) {
                            mainImageView.setColorFilter(ColorMath.adjustColor(0, 0, 1, i - 50));
                        } else if (i == 50) {
                            Vibrator vibrator = (Vibrator) EditActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            mainImageView.setColorFilter(ColorMath.adjustColor(0, 0, 1, i - 50));
                        }
                    }
                });
                return;
            // Hide icons: each returns from a sub-panel to its parent, so text sub-panels go back
            // to textOptionLayout and effect sub-panels to backgroundOptionLayout.
            case R.id.img_gone_artist:
                swapPanels(artistOptionLayout, backgroundOptionLayout);
                return;
            case R.id.img_gone_background:
                swapPanels(backgroundOptionLayout, menuLayout);
                return;
            case R.id.img_gone_blend:
                swapPanels(blendOptionLayout, backgroundOptionLayout);
                return;
            case R.id.img_gone_colorfilter:
                swapPanels(colorFilterLayout, backgroundOptionLayout);
                return;
            case R.id.img_gone_frame:
                swapPanels(frameOptionLayout, menuLayout);
                return;
            case R.id.img_gone_neon:
                swapPanels(neonOptionLayout, textOptionLayout);
                return;
            case R.id.img_gone_shadow:
                swapPanels(shadowOptionLayout, textOptionLayout);
                return;
            case R.id.img_gone_text:
                swapPanels(textOptionLayout, menuLayout);
                return;
            case R.id.img_gone_text_2:
                swapPanels(textOption2Layout, textOptionLayout);
                return;
            case R.id.img_gone_text_align:
                swapPanels(textAlignOptionLayout, textOptionLayout);
                return;
            case R.id.img_gone_text_color:
                swapPanels(textColorOptionLayout, textOptionLayout);
                return;
            // Text sub-panels open from textOptionLayout, which they replace until their hide icon
            // is tapped.
            case R.id.layout_align:
                swapPanels(textOptionLayout, textAlignOptionLayout);
                return;
            case R.id.layout_align_center:
                // Alignment changes apply only when stickerView's current sticker is a
                // TextSticker; selectedText is refreshed from it, its layout rebuilt and the view
                // redrawn. ALIGN_NORMAL and ALIGN_OPPOSITE follow text direction, so in
                // left-to-right text they mean left and right.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    selectedText = (TextSticker) stickerView.getCurrentSticker();
                    selectedText.alignment = Layout.Alignment.ALIGN_CENTER;
                    selectedText.refreshLayout();
                    stickerView.invalidate();
                    return;
                }
                return;
            case R.id.layout_align_left:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    selectedText = (TextSticker) stickerView.getCurrentSticker();
                    selectedText.alignment = Layout.Alignment.ALIGN_NORMAL;
                    selectedText.refreshLayout();
                    stickerView.invalidate();
                    return;
                }
                return;
            case R.id.layout_align_right:
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    selectedText = (TextSticker) stickerView.getCurrentSticker();
                    selectedText.alignment = Layout.Alignment.ALIGN_OPPOSITE;
                    selectedText.refreshLayout();
                    stickerView.invalidate();
                    return;
                }
                return;
            case R.id.layout_neon:
                swapPanels(textOptionLayout, neonOptionLayout);
                return;
            case R.id.layout_shadow:
                swapPanels(textOptionLayout, shadowOptionLayout);
                return;
            case R.id.layout_text_color:
                swapPanels(textOptionLayout, textColorOptionLayout);
                return;
            case R.id.layout_text_style:
                swapPanels(textOptionLayout, textOption2Layout);
                return;
            // Opens the frame panel from the menu; img_gone_frame returns to the menu.
            case R.id.llFrame:
                swapPanels(menuLayout, frameOptionLayout);
                return;
            // Each filter button applies one fixed FilterList.filters position to frame_bm, not to
            // the image on screen, so a new pick replaces the previous filter. Button 18 uses 17
            // (Contrast), 19 uses 19 (Sepia), 20 uses 20 (Vignette), 22 uses 21 (ToneCurve), and
            // 23 to 32 use their own numbers. If anything throws, the catch returns before the
            // ticks change, so the previous tick stays shown.
            case R.id.pcpe_hsv_img_18:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(17))));
                    this.selectIcon18.setVisibility(View.VISIBLE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    return;
                }
            case R.id.pcpe_hsv_img_19:
                try {
                    // Position 19 is Sepia.
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(19))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.VISIBLE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e2) {
                    return;
                }
            case R.id.pcpe_hsv_img_20:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(20))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.VISIBLE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e3) {
                    return;
                }
            case R.id.pcpe_hsv_img_22:
                try {
                    // Position 21 is ToneCurve, one below this button's number.
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(21))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.VISIBLE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e4) {
                    return;
                }
            case R.id.pcpe_hsv_img_23:
                try {
                    // Position 23 is SOBEL_EDGE_DETECTION; from here to button 32 each button
                    // reads the position equal to its number.
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(23))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.VISIBLE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e5) {
                    return;
                }
            case R.id.pcpe_hsv_img_24:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(24))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.VISIBLE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e6) {
                    return;
                }
            case R.id.pcpe_hsv_img_25:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(25))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.VISIBLE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e7) {
                    return;
                }
            case R.id.pcpe_hsv_img_26:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(26))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.VISIBLE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e8) {
                    return;
                }
            case R.id.pcpe_hsv_img_27:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(27))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.VISIBLE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e9) {
                    return;
                }
            case R.id.pcpe_hsv_img_28:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(28))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.VISIBLE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e10) {
                    return;
                }
            case R.id.pcpe_hsv_img_29:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(29))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.VISIBLE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e11) {
                    return;
                }
            case R.id.pcpe_hsv_img_30:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(30))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.VISIBLE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e12) {
                    return;
                }
            case R.id.pcpe_hsv_img_31:
                try {
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(31))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.VISIBLE);
                    this.selectIcon32.setVisibility(View.GONE);
                    return;
                } catch (Exception e13) {
                    return;
                }
            case R.id.pcpe_hsv_img_32:
                try {
                    // Position 32 is Highlight Shadow, the last of the 33 entries added in
                    // onCreate and the highest index any button reads.
                    this.mainImageView.setImageBitmap(this.filterProcessor.applyFilter(frame_bm, FilterCatalog.createFilter(FilterList.filters.get(32))));
                    this.selectIcon18.setVisibility(View.GONE);
                    this.selectIcon19.setVisibility(View.GONE);
                    this.selectIcon20.setVisibility(View.GONE);
                    this.selectIcon22.setVisibility(View.GONE);
                    this.selectIcon23.setVisibility(View.GONE);
                    this.selectIcon24.setVisibility(View.GONE);
                    this.selectIcon25.setVisibility(View.GONE);
                    this.selectIcon26.setVisibility(View.GONE);
                    this.selectIcon27.setVisibility(View.GONE);
                    this.selectIcon28.setVisibility(View.GONE);
                    this.selectIcon29.setVisibility(View.GONE);
                    this.selectIcon30.setVisibility(View.GONE);
                    this.selectIcon31.setVisibility(View.GONE);
                    this.selectIcon32.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e14) {
                    return;
                }
            case R.id.situration:
                saturationSeekBar.setVisibility(View.VISIBLE);
                contrastSeekBar.setVisibility(View.GONE);
                hueSeekBar.setVisibility(View.GONE);
                brightnessSeekBar.setVisibility(View.GONE);
                saturationSeekBar.setProgress(saturationProgress);
                brightnessLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                hueLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                contrastLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                saturationLabel.setTextColor(getResources().getColor(R.color.colorAccent));
                saturationLabel.setBackground(getResources().getDrawable(R.drawable.seekround1));
                hueLabel.setBackground(null);
                contrastLabel.setBackground(null);
                brightnessLabel.setBackground(null);
                saturationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                        // Sends progress minus 50 as the third argument, between 0, 0 and 1: 90
                        // gives 40 and 10 gives -40. At 50 it vibrates and the third argument is
                        // 0, whereas the other bars pass 1 in that slot.
                        if (i > 50 || i < 50) {
                            mainImageView.setColorFilter(ColorMath.adjustColor(0, 0, i - 50, 1));
                        } else if (i == 50) {
                            Vibrator vibrator = (Vibrator) EditActivity.this.getSystemService(Context.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            mainImageView.setColorFilter(ColorMath.adjustColor(0, 0, i - 50, 1));
                        }
                    }

                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    public void onStopTrackingTouch(SeekBar seekBar) {
                        saturationProgress = saturationSeekBar.getProgress();
                    }
                });
                return;
            case R.id.sticker:
                // Shows stickerResIds in a grid inside a dialog; picking one adds that sticker and
                // closes the dialog. A new dialog and adapter are built on every tap.
                final Dialog dialog = new Dialog(this, R.style.MyTheme);
                dialog.setContentView(R.layout.frames);
                GridView gridView = dialog.findViewById(R.id.gridview);
                gridView.setAdapter(new StickerGridAdapter(this, stickerResIds));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @SuppressLint("ClickableViewAccessibility")
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                        // Every pick adds a fresh StickerImageView to stickerContainer and records
                        // it in stickerViews, so the same sticker can be added several times.
                        StickerImageView imageView = new StickerImageView(EditActivity.this);
                        selectedStickerRes = stickerResIds.get(i);
                        imageView.setImageResource(selectedStickerRes);
                        imageView.setOperationListener(new StickerImageView.StickerOperationListener() {
                        });
                        // These are the params the view is added with.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                        stickerContainer.addView(imageView, layoutParams);
                        stickerViews.add(imageView);
                        // The previous selection leaves edit mode before the new sticker becomes
                        // selectedSticker and enters it.
                        if (selectedSticker != null) {
                            selectedSticker.setInEdit(false);
                        }
                        selectedSticker = imageView;
                        imageView.setInEdit(true);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            case R.id.text:
                // Each tap on the text tool opens the text panel and, because it passes true, adds
                // another text sticker even when some already exist.
                swapPanels(menuLayout, textOptionLayout);
                addTextSticker(true);
                return;
            default:
                return;
        }
    }

    /**
     * Adds a text sticker showing the default prompt in the font at position 10. With z true it
     * always adds; with z false it adds only when stickerView holds no stickers. textValue is
     * reset to the prompt either way, so the edit dialog starts from the prompt after this runs.
     */
    public final void addTextSticker(boolean z) {
        textValue = "Double taps to edit !";
        if (z || stickerView.getStickerCount() == 0) {
            TextSticker textSticker = new TextSticker(this);
            textSticker.text = textValue;
            textSticker.refreshLayout();
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextResources.fontPaths[10]);
            // fontIndex must match the font loaded from fontPaths so that onStickerTouchedDown
            // highlights the right style row.
            textSticker.fontIndex = 10;
            textSticker.textPaint.setTypeface(typeface);
            stickerView.addSticker(textSticker);
            stickerView.refresh();
        }
    }

    @Override
    public void setPreviewBitmap(Bitmap bitmap) {
        mainImageView.setImageBitmap(bitmap);
    }

    /**
     * Listener for stickerView. It opens the text panel when a sticker is clicked from the main
     * menu, syncs the four text pickers to a touched text sticker, and keeps p and stickerRotation
     * at the centre and angle of the sticker last handled.
     */
    public class StickerEventHandler implements StickerViewText.StickerListener {

        public void onStickerAdded(Sticker sticker) {
            Log.d("", "onStickerAdded");
        }

        public void onStickerClicked(Sticker sticker) {
            Log.d("", "onStickerClicked");
            // Acts only from the main menu; if another panel is open, clicking a sticker changes
            // no panel.
            if (menuLayout.getVisibility() == View.VISIBLE) {
                swapPanels(menuLayout, textOptionLayout);
            }
        }

        public void onStickerDeleted(Sticker sticker) {
            Log.d("", "onStickerDeleted");
        }

        public void onStickerDragFinished(Sticker sticker) {
            Log.d("", "onStickerDragFinished");
            // A finished drag only refreshes p; the angle is updated on touch-down and zoom.
            RectF d = sticker.getBounds();
            p.x = d.centerX();
            p.y = d.centerY();
        }

        public void onStickerTouchedDown(Sticker sticker) {
            Log.d(" ", "onStickerTouchedDown");
            if (sticker instanceof TextSticker) {
                TextSticker textSticker = (TextSticker) sticker;
                // Copies the sticker's stored indices into the colour, font, shadow and neon
                // adapters so each list highlights what this sticker uses; the shadow and neon
                // listeners and applyTextStyle write these indices.
                textColorAdapter.selectedPosition = textSticker.textColorIndex;
                textColorAdapter.notifyDataSetChanged();
                textStyleAdapter.selectedPosition = textSticker.fontIndex;
                textStyleAdapter.notifyDataSetChanged();
                shadowColorAdapter.selectedPosition = textSticker.shadowColorIndex;
                shadowColorAdapter.notifyDataSetChanged();
                neonColorAdapter.selectedPosition = textSticker.neonColorIndex;
                neonColorAdapter.notifyDataSetChanged();
            }
            // Angle and centre are read after marking the sticker active, for touch-down of text
            // and image stickers alike.
            stickerRotation = sticker.getCurrentAngle();
            sticker.active = true;
            RectF d = sticker.getBounds();
            p.x = d.centerX();
            p.y = d.centerY();
        }

        public void onStickerZoomFinished(Sticker sticker) {
            Log.d(" ", "onStickerZoomFinished");
            stickerRotation = sticker.getCurrentAngle();
            sticker.active = true;
            RectF d = sticker.getBounds();
            p.x = d.centerX();
            p.y = d.centerY();
        }
    }

    public class TextColorListener implements TextColorAdapter.ColorChangeListener {
    }

    /**
     * Shadow and neon both call setShadowLayer on the same textPaint, and a Paint holds one shadow
     * layer, so whichever was picked last is what is drawn while both indices stay recorded.
     * Shadow uses radius 1, offset one pixel right and down.
     */
    public class ShadowColorListener implements ColorAdapter.ColorClickListener {
        @Override
        public void onColorSelected(View view, int i) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                selectedText = (TextSticker) stickerView.getCurrentSticker();
                // i is a position in the shadow colour list, the same list the adapter was built
                // from.
                int color = getResources().getColor(TextResources.getShadowColors().get(i).colorResId);
                selectedText.shadowColorIndex = i;
                selectedText.textPaint.setShadowLayer(1.0f, 1.0f, 1.0f, color);
                selectedText.refreshLayout();
                stickerView.invalidate();
            }
        }
    }

    /**
     * Radius 8 with no offset spreads the colour evenly around the glyphs; colours come from the
     * shadow list by the same index as in its adapter.
     */
    public class NeonColorListener implements ColorAdapter.ColorClickListener {
        @Override
        public void onColorSelected(View view, int i) {
            if (stickerView.getCurrentSticker() instanceof TextSticker) {
                selectedText = (TextSticker) stickerView.getCurrentSticker();
                int color = getResources().getColor(TextResources.getShadowColors().get(i).colorResId);
                selectedText.neonColorIndex = i;
                selectedText.textPaint.setShadowLayer(8.0f, 0.0f, 0.0f, color);
                selectedText.refreshLayout();
                stickerView.invalidate();
            }
        }
    }

    /**
     * Edits the current text sticker's text in a dialog. Confirming writes the text only when the
     * current sticker is a TextSticker, leaving textValue unchanged otherwise, and closes the
     * dialog in both cases; tapping outside or the no button cancels without change.
     */
    public void showTextEditDialog() {
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.textdialog);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Falls back to the prompt when no text has been set yet, so the field never starts from
        // null.
        if (textValue == null) {
            textValue = "Double taps to edit !";
        }
        final EditText editText = dialog.findViewById(R.id.edtQuote);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        ((TextView) dialog.findViewById(R.id.textview)).setTypeface(Typeface.createFromAsset(getAssets(), "f33_angelline.ttf"));
        editText.setText(textValue);
        // Puts the cursor after the last character so typing appends to the existing text.
        editText.setSelection(editText.getText().length());
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    selectedText = (TextSticker) stickerView.getCurrentSticker();
                    textValue = editText.getText().toString();
                    selectedText.text = textValue;
                    selectedText.refreshLayout();
                    stickerView.invalidate();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * i indexes TextResources.fontPaths and is stored as fontIndex for later resyncing; with no
     * current TextSticker nothing changes, and an i outside fontPaths throws.
     */
    public final void applyTextStyle(int i) {
        if (this.stickerView.getCurrentSticker() instanceof TextSticker) {
            this.selectedText = (TextSticker) this.stickerView.getCurrentSticker();
            Typeface typeface = Typeface.createFromAsset(getAssets(), TextResources.fontPaths[i]);
            this.selectedText.fontIndex = i;
            this.selectedText.textPaint.setTypeface(typeface);
            this.selectedText.refreshLayout();
            this.stickerView.invalidate();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 2000 && i2 == 1002 && this.stickerView.getCurrentSticker() instanceof TextSticker) {
            this.selectedText = (TextSticker) this.stickerView.getCurrentSticker();
            this.textValue = intent.getStringExtra("edittext");
            this.selectedText.text = this.textValue;
            this.selectedText.refreshLayout();
            this.stickerView.invalidate();
        }
    }

    /**
     * Decodes overlay i and shows frame_bm combined with it in magicImageView. Positions 7 to 14
     * load the drawable numbered one higher; 0 to 6 follow their own order, so 0 loads aaaaa7 and
     * 6 loads aaaaa1. Any other i keeps the previous blendMask, and if none was ever loaded,
     * drawing it throws.
     */
    public void loadOverlay(int i) {
        switch (i) {
            case 0:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa7);
                break;
            case 1:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa3);
                break;
            case 2:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa2);
                break;
            case 3:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa4);
                break;
            case 4:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa5);
                break;
            case 5:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa6);
                break;
            case 6:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa1);
                break;
            case 7:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa8);
                break;
            case 8:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa9);
                break;
            case 9:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa10);
                break;
            case 10:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa11);
                break;
            case 11:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa12);
                break;
            case 12:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa13);
                break;
            case 13:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa14);
                break;
            case 14:
                blendMask = BitmapFactory.decodeResource(getResources(), R.drawable.aaaaa15);
                break;
            default:
                break;
        }
        // Mask the frame bitmap with the overlay's alpha
        blendSource = frame_bm;
        // The result has frame_bm's size. The mask is drawn first, then frame_bm with DST_IN,
        // which keeps the mask's pixels scaled by frame_bm's alpha. For an opaque 1000×800 photo
        // the result is the top-left 1000×800 of the mask; any part a smaller mask does not cover
        // stays transparent.
        Bitmap result = Bitmap.createBitmap(blendSource.getWidth(), blendSource.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(blendMask, 0.0f, 0.0f, null);
        canvas.drawBitmap(blendSource, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        this.magicImageView.setImageBitmap(result);
    }

    /**
     * Slides view out and view2 in, starting view2's animation 250 ms later. Visibility changes at
     * once: view2 becomes visible and then view gone, so passing the same view as both leaves it
     * hidden.
     */
    public void swapPanels(final View view, View view2) {
        Animation moveDown = AnimationUtils.loadAnimation(this, R.anim.anim_movedown);
        view.startAnimation(moveDown);

        Animation moveUp = AnimationUtils.loadAnimation(this, R.anim.anim_moveup);

        moveUp.setStartOffset(250);
        view2.startAnimation(moveUp);
        view2.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onStatus(String status) {

    }

    /**
     * Writes finalBitmap as a JPEG at quality 100 into a ValentinePhotoFrame folder at the root of
     * external storage. It records the file's path in ShareHolder.imagePath and returns whether the
     * file was written; only a written file is handed to the media scanner.
     */
    public final boolean saveImage(Bitmap finalBitmap) {

        File dest1 = Environment.getExternalStorageDirectory();
        // The folder is created if absent; an existing folder is reused.
        File myDir = new File(dest1.getAbsolutePath() + "/ValentinePhotoFrame");
        myDir.mkdirs();
        // Names the file after the current second, so two saves in the same second get the same
        // name and FileOutputStream overwrites the earlier file.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File file = new File(myDir, fileName);
        file.renameTo(file);
        String imageUrl = "file://" + dest1.getAbsolutePath() + "/ValentinePhotoFrame/" + fileName;

        // Set before writing, so after a failed write ShareHolder.imagePath still names a file
        // that was not written; the caller opens ShareActivity only when true is returned.
        ShareHolder.imagePath = dest1.getAbsolutePath() + "/ValentinePhotoFrame/" + fileName;

        Log.d("cache uri=", imageUrl);

        try {
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; JPEG stores no alpha, so transparent pixels
            // left after trimming lose their transparency in the file.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // Registers the new file with the media scanner so it becomes visible to media
            // queries; the completion callback does nothing.
            MediaScannerConnection.scanFile(this, new String[]{ShareHolder.imagePath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {

                }
            });
            Toast.makeText(EditActivity.this, "Image Saved", Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(EditActivity.this, "Image not saved", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    public void onReady() {

    }

    @Override
    public Bitmap getBitmap() {
        return this.frame_bm;
    }

    @Override
    public Context getContext() {
        return this;
    }


    public LinearLayout neonLayout;
    public LinearLayout neonOptionLayout;
    public ImageView neonGoneIcon;

    /**
     * Horizontal lists for text colour, neon colour, shadow colour and font, set up in onCreate.
     */
    public RecyclerView colorRecycler;
    public RecyclerView neonRecycler;
    public RecyclerView shadowRecycler;
    public RecyclerView styleRecycler;
    /**
     * Holds text stickers; image stickers from the dialog go into stickerContainer instead.
     */
    public StickerViewText stickerView;

    public LinearLayout shadowLayout;
    public LinearLayout shadowOptionLayout;
    public ImageView shadowGoneIcon;

    public LinearLayout textStyleLayout;
    public LinearLayout textColorOptionLayout;
    public ImageView textGoneIcon;
    /**
     * The text tool's main panel; the align, colour, style, shadow and neon panels all return here
     * through their hide icons.
     */
    public LinearLayout textOptionLayout;
    public LinearLayout textOption2Layout;
    public ImageView text2GoneIcon;
    public ImageView textAlignGoneIcon;
    public LinearLayout alignLayout;
    public LinearLayout alignCenterLayout;
    public LinearLayout alignLeftLayout;
    public LinearLayout alignRightLayout;
    public LinearLayout textAlignOptionLayout;
    public LinearLayout textColorLayout;
    public ImageView textColorGoneIcon;
    public LinearLayout frameLayout;
    public ImageView frameGoneIcon;
    public LinearLayout frameOptionLayout;


    /**
     * The effect tool's panel; blend_filter_1 to blend_filter_3 open the blend, artist and
     * colour-filter sub-panels from it.
     */
    public LinearLayout backgroundOptionLayout;
    public ImageView backgroundGoneIcon;
    public LinearLayout artistOptionLayout;
    public ImageView artistGoneIcon;
    public LinearLayout blendOptionLayout;
    public ImageView blendGoneIcon;
    public LinearLayout blendFilter1Layout;
    public LinearLayout blendFilter2Layout;
    public LinearLayout colorFilterLayout;
    public ImageView colorFilterGoneIcon;
    public LinearLayout blendFilter3Layout;
    /**
     * Ticks for the fourteen filter buttons; the numbers match the buttons, not the
     * FilterList.filters positions they apply.
     */
    public ImageView selectIcon18;
    public ImageView selectIcon19;
    public ImageView selectIcon20;
    public ImageView selectIcon22;
    public ImageView selectIcon23;
    public ImageView selectIcon24;
    public ImageView selectIcon25;
    public ImageView selectIcon26;
    public ImageView selectIcon27;
    public ImageView selectIcon28;
    public ImageView selectIcon29;
    public ImageView selectIcon30;
    public ImageView selectIcon31;
    public ImageView selectIcon32;


    /**
     * Filter names in the order added in onCreate; the matching types sit at the same positions in
     * the static FilterList.filters for the entries added first.
     */
    public FilterList filterList;


    /**
     * Adapters whose selectedPosition onStickerTouchedDown sets from the touched text sticker.
     */
    public TextStyleAdapter textStyleAdapter;
    public TextColorAdapter textColorAdapter;
    public ColorAdapter shadowColorAdapter;
    public ColorAdapter neonColorAdapter;
    public DisplayMetrics displayMetrics;
    /**
     * Reassigned from stickerView.getCurrentSticker before every text edit, so it holds the text
     * sticker edited last.
     */
    public TextSticker selectedText;

    /**
     * Initial text for the edit dialog; addTextSticker resets it to the default prompt and
     * confirmed edits replace it.
     */
    public String textValue;

}
