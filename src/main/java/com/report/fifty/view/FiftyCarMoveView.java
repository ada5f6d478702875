/*
 * Runs a looping animated banner of ranking entries: a car body and its two wheels drive out to
 * the left and back in from the right, while two text views slide away and return showing the next
 * entry. The constructor inflates one of two layouts, and setData loads the car and wheel images
 * with Glide, builds every animation, shows the first entry and starts the loop. startAnimations
 * posts a task on a Handler that restarts all animations and reposts itself every 6010 ms.
 * Animation listeners chain the drive-out into the drive-in and advance currentIndex between text
 * slides. Attach and detach resume or cancel the posted task.
 */
package com.report.fifty.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrabex.arcfox.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.report.base.ReportApp;
import com.report.fifty.bean.FiftyRankEntity;

import app.ssl.DisplayUtils;
import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.request.transition.Transition;

public class FiftyCarMoveView extends ConstraintLayout {
    public ImageView carBodyView, frontWheelView, rearWheelView;
    /**
     * Created on each startAnimations call and kept afterwards; non-null means the loop has been
     * started once, which is what onAttachedToWindow checks before resuming.
     */
    public Handler handler;

    public TextView contentText, introText;
    /**
     * The text slides and the car body's drive-out (carAnim) and drive-in (carAnimation); all are
     * built in setData, so startAnimations' task must not run before setData has finished.
     */
    public TranslateAnimation textSlideUpAnim, textSlideDownAnim,carAnim,carAnimation;
    /**
     * zAnimationSet and zAnimationSets drive the rear and front wheels out; mAnimationSet and
     * animationSet drive them back in.
     */
    public AnimationSet zAnimationSet,zAnimationSets,mAnimationSet,animationSet;
    /**
     * Wheel spins used inside the four wheel sets; a and b spin on the way out, c and d on the way
     * in.
     */
    public RotateAnimation baomaLuntaiAnim_a,baomaLuntaiAnim_b,baomaLuntaiAnim_c,baomaLuntaiAnim_d;
    public Context context;

    /**
     * Index into rankEntities of the entry on screen; it wraps to 0 after the last entry.
     */
    public int currentIndex = 0;
    public List<FiftyRankEntity> rankEntities = new ArrayList<>();

    public FiftyCarMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        String carType = ReportApp.carType;
        View view;
        // A carType containing "50" picks one layout and matching image resources here and in
        // setData; any other value, including null, picks the other set.
        if (carType != null && carType.contains("50")) {
            view = LayoutInflater.from(context).inflate(R.layout.fifty_view_car_move, this);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.fifty_view_car_move_s, this);
        }
        AnimationUtils.loadAnimation(this.context, R.anim.fifty_anim2);
        AnimationUtils.loadAnimation(this.context, R.anim.fifty_anim1);
        AnimationUtils.loadAnimation(this.context, R.anim.fifty_anim_mixture_advance);
        AnimationUtils.loadAnimation(this.context, R.anim.fifty_luntai_back);
        AnimationUtils.loadAnimation(this.context, R.anim.fifty_anim_in_out);
        AnimationUtils.loadAnimation(this.context, R.anim.fifty_anim_in_out_small);

        // Inflating with this as root attaches the layout to this view and returns it, so
        // view.findViewById and findViewById search the same tree.
        carBodyView = view.findViewById(R.id.imageView1);
        frontWheelView = findViewById(R.id.imageView7);
        rearWheelView = findViewById(R.id.imageView10);
        contentText = findViewById(R.id.content_tv);
        introText = findViewById(R.id.intro_tv);
    }

    /**
     * Chooses images, starts the loop, stores the entries and builds the animations. The list must
     * be non-empty, because updateRankInfo at the end reads the entry at currentIndex right away.
     */
    public void setData(List<FiftyRankEntity> rankEntities){
        String colorUrl = "";
        String wheelUrl = "";
        // The color list needs at least two entries, since the else branch reads index 1. A null
        // carInfo or a shorter list leaves colorUrl empty, which leads to the default images.
        if (ReportApp.carInfo != null && ReportApp.carInfo.getColor() != null && ReportApp.carInfo.getColor().size() > 1) {
            if (ReportApp.carInfo.getWheel() != null && ReportApp.carInfo.getWheel().size() > 0) {
                wheelUrl = ReportApp.carInfo.getWheel().get(0).getPictureUrl();
            }
            // A first color entry whose pictureType is "0" supplies the body URL; otherwise the
            // second entry supplies it.
            if (ReportApp.carInfo.getColor().get(0) != null && "0".equals(ReportApp.carInfo.getColor().get(0).getPictureType())) {
                if (ReportApp.carInfo.getColor().get(0) != null) {
                    colorUrl = ReportApp.carInfo.getColor().get(0).getPictureUrl();
                }
            }else {
                if (ReportApp.carInfo.getColor().get(1) != null) {
                    colorUrl = ReportApp.carInfo.getColor().get(1).getPictureUrl();
                }
            }
        }

        // Needs more than three characters, so an empty or very short URL falls back to the
        // bundled default picture.
        if(colorUrl!=null && colorUrl.length()>3){
            String carType = ReportApp.carType;
            if (carType != null && carType.contains("50")) {
                Glide.with(this).load(wheelUrl).error(R.mipmap.fifty_luntai_50).placeholder(R.mipmap.fifty_luntai_50).into(frontWheelView);
                Glide.with(this).load(wheelUrl).error(R.mipmap.fifty_luntai_50).placeholder(R.mipmap.fifty_luntai_50).into(rearWheelView);

                RequestBuilder carRequest = Glide.with(this).load(colorUrl).placeholder(R.mipmap.fifty_t_default);
                carRequest.into(new ImageViewTarget(carBodyView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // super.onLoadFailed passes the failure drawable to the view. The views
                        // are still shown and the loop started, so a failed download never stops
                        // the animation.
                        super.onLoadFailed(errorDrawable);
                        carBodyView.setVisibility(VISIBLE);
                        frontWheelView.setVisibility(VISIBLE);
                        rearWheelView.setVisibility(VISIBLE);

                        startAnimations();
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // setDrawable is ImageViewTarget's own setter; the view is then shown and
                        // the loop started only once the body image is ready.
                        Drawable drawable = (Drawable) resource;
                        setDrawable(drawable);
                        carBodyView.setImageDrawable(drawable);

                        carBodyView.setVisibility(VISIBLE);
                        frontWheelView.setVisibility(VISIBLE);
                        rearWheelView.setVisibility(VISIBLE);

                        startAnimations();
                    }

                    @Override
                    public void setResource(Object resource) {

                    }
                });
            }else {
                Glide.with(this).load(wheelUrl).error(R.mipmap.fifty_luntai_s4).placeholder(R.mipmap.fifty_luntai_s4).into(frontWheelView);
                Glide.with(this).load(wheelUrl).error(R.mipmap.fifty_luntai_s4).placeholder(R.mipmap.fifty_luntai_s4).into(rearWheelView);

                RequestBuilder carRequest = Glide.with(this).load(colorUrl).placeholder(R.mipmap.fifty_s_default);
                carRequest.into(new ImageViewTarget(carBodyView) {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        carBodyView.setVisibility(VISIBLE);
                        frontWheelView.setVisibility(VISIBLE);
                        rearWheelView.setVisibility(VISIBLE);

                        startAnimations();
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        Drawable drawable = (Drawable) resource;
                        setDrawable(drawable);
                        carBodyView.setImageDrawable(drawable);

                        carBodyView.setVisibility(VISIBLE);
                        frontWheelView.setVisibility(VISIBLE);
                        rearWheelView.setVisibility(VISIBLE);

                        startAnimations();
                    }

                    @Override
                    public void setResource(Object resource) {

                    }
                });
            }

        }else {
            // No usable body URL: the bundled picture is used and the wheels keep whatever their
            // layout supplies.
            String carType = ReportApp.carType;
            if (carType != null && carType.contains("50")) {
                Glide.with(this).load(R.mipmap.fifty_t_default).into(carBodyView);
            }else {
                Glide.with(this).load(R.mipmap.fifty_s_default).into(carBodyView);
            }
            carBodyView.setVisibility(VISIBLE);
            frontWheelView.setVisibility(VISIBLE);
            rearWheelView.setVisibility(VISIBLE);

            // Safe to call before the animations below exist, because startAnimations only posts
            // its task. The task runs after setData returns on the same thread.
            startAnimations();
        }

        this.rankEntities = rankEntities;
        // Slides the text from 0.9 parent-heights above its place down into place over 2 s. It
        // runs after the slide-down has finished and the next entry is shown.
        textSlideUpAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -0.9f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        textSlideUpAnim.setDuration(2000);

        // Holds the text for 2 s via the start offset, then slides it 0.9 parent-heights down over
        // 2 s, so it ends at 4000 ms into each cycle.
        textSlideDownAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
        textSlideDownAnim.setDuration(2000);
        textSlideDownAnim.setStartOffset(2000);

        // The body waits 2 s, then accelerates one full parent-width to the left in 1.8 s, ending
        // at 3800 ms; fillAfter keeps it off screen until the drive-in replaces it.
        carAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        carAnim.setDuration(1800);
        carAnim.setInterpolator(new AccelerateInterpolator());
        carAnim.setStartOffset(2000);
        carAnim.setFillEnabled(true);
        carAnim.setFillAfter(true);

        // Same path and timing as carAnim, so the rear wheel stays attached to the body on the way
        // out.
        TranslateAnimation rearWheelOutAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        rearWheelOutAnim.setDuration(1800);
        rearWheelOutAnim.setStartOffset(2000);
        rearWheelOutAnim.setInterpolator(new AccelerateInterpolator());
        rearWheelOutAnim.setFillAfter(true);
        rearWheelOutAnim.setFillEnabled(true);

        TranslateAnimation frontWheelOutAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,TranslateAnimation.RELATIVE_TO_PARENT, -1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        frontWheelOutAnim.setDuration(1800);
        frontWheelOutAnim.setStartOffset(2000);
        frontWheelOutAnim.setInterpolator(new AccelerateInterpolator());
        frontWheelOutAnim.setFillAfter(true);
        frontWheelOutAnim.setFillEnabled(true);

        // Drive-in: starts one parent-width to the right and decelerates into place over 2 s,
        // matching the two wheel drive-in translations below.
        carAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        carAnimation.setDuration(2000);
        carAnimation.setInterpolator(new DecelerateInterpolator());
        carAnimation.setFillAfter(true);
        carAnimation.setFillEnabled(true);

        TranslateAnimation rearWheelInAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        rearWheelInAnim.setInterpolator(new DecelerateInterpolator());
        rearWheelInAnim.setDuration(2000);
        rearWheelInAnim.setFillAfter(true);
        rearWheelInAnim.setFillEnabled(true);

        TranslateAnimation frontWheelInAnim = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
        frontWheelInAnim.setInterpolator(new DecelerateInterpolator());
        frontWheelInAnim.setDuration(2000);
        frontWheelInAnim.setFillAfter(true);
        frontWheelInAnim.setFillEnabled(true);



        // 1800 degrees back to 0 is five full turns with a falling angle, spinning about the
        // wheel's center.
        baomaLuntaiAnim_a=new RotateAnimation(1800,0, Animation
                .RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // The spin starts 50 ms before the drive-out, so it ends at 1750 + 2000 = 3750 ms.
        baomaLuntaiAnim_a.setStartOffset(1750);
        baomaLuntaiAnim_a.setDuration(2000);
        baomaLuntaiAnim_a.setInterpolator(new AccelerateInterpolator());
        baomaLuntaiAnim_a.setFillEnabled(true);
        baomaLuntaiAnim_a.setFillAfter(true);


        baomaLuntaiAnim_b=new RotateAnimation(1800,0, Animation
                .RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        baomaLuntaiAnim_b.setStartOffset(1800);
        baomaLuntaiAnim_b.setDuration(2000);
        baomaLuntaiAnim_b.setInterpolator(new AccelerateInterpolator());
        baomaLuntaiAnim_b.setFillEnabled(true);
        baomaLuntaiAnim_b.setFillAfter(true);

        baomaLuntaiAnim_c=new RotateAnimation(1800,0, Animation
                .RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        baomaLuntaiAnim_c.setDuration(2000);
        baomaLuntaiAnim_c.setFillEnabled(true);
        baomaLuntaiAnim_c.setFillAfter(true);
        baomaLuntaiAnim_c.setInterpolator(new DecelerateInterpolator());

        baomaLuntaiAnim_d=new RotateAnimation(1800,0, Animation
                .RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        baomaLuntaiAnim_d.setDuration(2000);
        baomaLuntaiAnim_d.setFillEnabled(true);
        baomaLuntaiAnim_d.setFillAfter(true);
        baomaLuntaiAnim_d.setInterpolator(new DecelerateInterpolator());


        // The set's shareInterpolator is false, so each child keeps its own interpolator. The set
        // ends with its latest child, the translation at 2000 + 1800 = 3800 ms, and its end
        // listener triggers the drive-in.
        zAnimationSet = new AnimationSet(false);
        zAnimationSet.addAnimation(baomaLuntaiAnim_a);
        zAnimationSet.addAnimation(rearWheelOutAnim);
        zAnimationSet.setFillEnabled(true);
        zAnimationSet.setFillAfter(true);

        zAnimationSets = new AnimationSet(false);
        zAnimationSets.addAnimation(baomaLuntaiAnim_b);
        zAnimationSets.addAnimation(frontWheelOutAnim);
        zAnimationSets.setFillEnabled(true);
        zAnimationSets.setFillAfter(true);

        // setDuration on the set gives the in-spin and the in-translation the same 2 s, so the
        // wheel lands as the body stops.
        mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(baomaLuntaiAnim_c);
        mAnimationSet.addAnimation(rearWheelInAnim);
        mAnimationSet.setDuration(2000);
        mAnimationSet.setFillEnabled(true);
        mAnimationSet.setFillAfter(true);

        animationSet = new AnimationSet(false);
        animationSet.addAnimation(baomaLuntaiAnim_d);
        animationSet.addAnimation(frontWheelInAnim);
        animationSet.setDuration(2000);
        animationSet.setFillEnabled(true);
        animationSet.setFillAfter(true);



        // Shows the entry at currentIndex before the first slide begins.
        updateRankInfo();
    }

    /**
     * Renders the current entry's number and intro. The index must be valid and getNum non-null;
     * three cases pick the text sizes.
     */
    public final void updateRankInfo() {
        if (rankEntities.get(currentIndex).getNum().endsWith("棵") || rankEntities.get(currentIndex).getNum().endsWith("圈")) {
            SpannableString spannableString = new SpannableString(rankEntities.get(currentIndex).getNum());
            int length = rankEntities.get(currentIndex).getNum().length();
            // The unit suffix is drawn at half size. For a 4-character text, characters 0 to 2 get
            // 38 dp and character 3 gets 19 dp.
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38.0f)), 0, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19.0f)), length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            contentText.setText(spannableString);
        } else {
            if (rankEntities.get(currentIndex).getNum().endsWith("名")) {
                SpannableString spannableString = new SpannableString(rankEntities.get(currentIndex).getNum());
                int length = rankEntities.get(currentIndex).getNum().length();
                // Needs at least four characters, or the middle span's end falls before its start.
                // For 7 characters, 0 to 1 and 5 to 6 get 19 dp, and 2 to 4 get 38 dp.
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19.0f)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38.0f)), 2, length - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19.0f)), length - 2, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                contentText.setText(spannableString);
            } else {
                contentText.setText(rankEntities.get(currentIndex).getNum());
            }
        }
        introText.setText(rankEntities.get(currentIndex).getIntro());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the loop only if it was started before and then cancelled by detaching.
        if (handler != null) {
            startAnimations();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending task, which stops the 6010 ms repost chain while the view is off
        // screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * (Re)starts the loop from the beginning of a cycle. It must run on a thread with a Looper,
     * because new Handler() binds to the calling thread.
     */
    public final void startAnimations() {
        // Clears tasks from any earlier handler, so two loops never run at once.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        // 轮胎,车体的动画
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // The fillAfter animations leave the views at their last frame; clearing them
                // resets the views before the new cycle.
                carBodyView.clearAnimation();
                frontWheelView.clearAnimation();
                rearWheelView.clearAnimation();

                //车体,轮胎动画由进到出
                carAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                frontWheelView.startAnimation(zAnimationSets);
                rearWheelView.startAnimation(zAnimationSet);
                carBodyView.startAnimation(carAnim);

                //控制轮胎旋转 动画设置监听器 用以监听 由进到出动画 动画结束事件
                zAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        //车体,轮胎动画由出到进
                        carBodyView.startAnimation(carAnimation);
                        frontWheelView.startAnimation(animationSet);
                        rearWheelView.startAnimation(mAnimationSet);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                contentText.clearAnimation();
                introText.clearAnimation();

                // Both text views share one animation instance and its single listener.
                contentText.startAnimation(textSlideDownAnim);
                introText.startAnimation(textSlideDownAnim);
                textSlideDownAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The index change and new text are posted to this view's queue, so they
                        // run after the current animation callback returns.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The index is compared before the increment. With 3 entries,
                                // index 2 equals 2 and is reset to 0, while index 0 becomes 1.
                                if (currentIndex++ == rankEntities.size() - 1) {
                                    currentIndex = 0;
                                }
                                updateRankInfo();
                            }
                        });

                        // Slides the text back in from 4000 to 6000 ms into the cycle.
                        contentText.startAnimation(textSlideUpAnim);
                        introText.startAnimation(textSlideUpAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // The 6010 ms period just exceeds the 6000 ms of text animations, so each cycle
                // ends before the next starts.
                handler.postDelayed(this, 6010);
            }
        };
        handler.post(task);
    }
}
