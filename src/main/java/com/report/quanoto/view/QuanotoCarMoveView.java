/*
 * Animates a car picture and its two wheel pictures in a repeating drive-out, drive-in cycle,
 * while a pair of text views steps through a list of rank entries. bindRankData picks the car and
 * wheel images from the app's stored car info, builds every animation into fields and shows the
 * first entry. startAnimationLoop then plays one cycle on a Handler and reposts itself every 6010
 * ms. The text swap happens in the text's slide-down end callback, which advances currentIndex and
 * calls updateRankText. The attach and detach callbacks resume or stop the reposting through the
 * same handler field.
 */
package com.report.quanoto.view;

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
import com.report.base.bean.DriveInfo;
import com.report.base.bean.RankEntity;

import app.ssl.DisplayUtils;

import com.bumptech.glide.request.target.ImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public class QuanotoCarMoveView extends ConstraintLayout {

    public Context context;
    public ImageView carImage;
    public ImageView wheelFrontImage;
    public ImageView wheelRearImage;
    /**
     * Translations measured as fractions of the parent's size; they are rebuilt on every
     * bindRankData call and read by the loop on each cycle, so they are null until the first bind.
     */
    public TranslateAnimation slideUpAnim;
    public TranslateAnimation slideDownAnim;
    public TranslateAnimation slideLeftAnim;
    public TranslateAnimation slideInAnim;

    /**
     * Wheel rotations from 1800 to 0 degrees, five full turns about each wheel's centre; the
     * Rotate pair runs while the car leaves and the Spin pair while it returns.
     */
    public RotateAnimation leftWheelRotate;
    public RotateAnimation rightWheelRotate;
    public RotateAnimation leftWheelSpin;
    public RotateAnimation rightWheelSpin;

    /**
     * Each set pairs one wheel rotation with its own translation, so a wheel spins and moves at
     * once; One and Two take the wheels out, Three and Four bring them back.
     */
    public AnimationSet wheelSetOne;
    public AnimationSet wheelSetTwo;
    public AnimationSet wheelSetThree;
    public AnimationSet wheelSetFour;
    /**
     * Null until startAnimationLoop first runs; the attach and detach callbacks treat a non-null
     * value as the sign that a loop was started.
     */
    public Handler handler;
    /**
     * Index of the rank entry on screen; it wraps to 0 after the last entry and bindRankData does
     * not reset it.
     */
    public int currentIndex=0;
    public List<RankEntity> rankList = new ArrayList<>();

    public TextView contentView;
    public TextView introView;

    public QuanotoCarMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context ;
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_car_move_quanoto, this);
        AnimationUtils.loadAnimation(this.context, R.anim.quanoto_anim2);
        AnimationUtils.loadAnimation(this.context, R.anim.quanoto_anim1);
        AnimationUtils.loadAnimation(this.context, R.anim.quanoto_anim_mixture_advance);
        AnimationUtils.loadAnimation(this.context, R.anim.quanoto_luntai_back);
        AnimationUtils.loadAnimation(this.context, R.anim.quanoto_anim_in_out);
        AnimationUtils.loadAnimation(this.context, R.anim.quanoto_anim_in_out_small);
        carImage = rootView.findViewById(R.id.imageView1);
        wheelFrontImage = findViewById(R.id.imageView7);
        wheelRearImage = findViewById(R.id.imageView10);
        contentView = findViewById(R.id.content_tv);
        introView = findViewById(R.id.intro_tv);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the cycle on re-attach only if a loop was already started, because the loop
        // needs the animations that bindRankData builds.
        if (handler != null) {
            startAnimationLoop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending repost so the cycle stops while off-window; the handler stays set, so
        // a later attach restarts it.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Binds the images and the rank list and builds every animation. rankList must hold an entry
     * at currentIndex with a non-empty num, because updateRankText reads it at the end. type 0
     * selects the large picture type and default image; any other value selects the small ones.
     */
    public void bindRankData(List<RankEntity> rankList,int type){
        DriveInfo info =ReportApp.Companion.getCarInfo();

        String colorStr;
        if(type == 0){
            colorStr = "0";
        }else{
            colorStr = "0-small";
        }

        String color = "";
        // Only a color list with two or more entries is searched; the last entry whose picture
        // type equals colorStr wins, and with no match color stays empty.
        if(info != null && info.getColor() != null && info.getColor().size() > 1){
            for(int i = 0;i < info.getColor().size() ;i++){
                if(info.getColor().get(i).getPictureType().equals(colorStr)){
                    color = info.getColor().get(i).getPictureUrl();
                }
            }
        }
        int imageDefaultId;
        if(type == 0){
            imageDefaultId = R.mipmap.move_quanoto_default;
        }else{
            imageDefaultId = R.mipmap.move_quanoto_small_default;
        }
        // A URL of three characters or fewer, including the empty value when nothing matched,
        // falls back to the bundled default image and starts the loop at once. In the other branch
        // info is non-null, since color can only be set from it.
        if(!(color != null && color.length() > 3)){
            Glide.with(this).load(imageDefaultId).into(carImage);
            carImage.setVisibility(View.VISIBLE);
            wheelFrontImage.setVisibility(View.VISIBLE);
            wheelRearImage.setVisibility(View.VISIBLE);
            // startAnimationLoop only posts its runnable, so when called on the UI thread the
            // cycle runs after bindRankData returns, by which time the animation fields below
            // exist.
            startAnimationLoop();
        }else{
            // Both wheels take the first wheel entry's URL, with a bundled wheel picture as
            // placeholder and on error; with no wheel entries they keep what the layout gives
            // them.
            if(info.getWheel() != null && info.getWheel().size() > 0){
                String wheel = info.getWheel().get(0).getPictureUrl();
                Glide.with(this).load(wheel).placeholder(R.mipmap.luntai_quanoto).error(R.mipmap.luntai_quanoto).into(wheelFrontImage);
                Glide.with(this).load(wheel).placeholder(R.mipmap.luntai_quanoto).error(R.mipmap.luntai_quanoto).into(wheelRearImage);
            }
            // Placeholder and error both use the default car image for this type, so the car is
            // never blank while loading or after a failure.
            RequestBuilder builder = Glide.with(this).load(color).error(imageDefaultId).placeholder(imageDefaultId);
            // The car and wheels are shown, and the loop is started, once the load ends, whether
            // it succeeds or fails. A remote car image never starts the loop earlier.
            builder.into(new ImageViewTarget(carImage) {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    Drawable drawable = (Drawable) resource;
                    setDrawable(drawable);
                    carImage.setImageDrawable(drawable);
                    carImage.setVisibility(View.VISIBLE);
                    wheelFrontImage.setVisibility(View.VISIBLE);
                    wheelRearImage.setVisibility(View.VISIBLE);
                    startAnimationLoop();
                }

                @Override
                public void setResource(Object resource) {
                    Drawable drawable = (Drawable) resource;
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // The superclass call puts the error drawable, the default car image, on
                    // carImage, so the loop still plays over a picture.
                    super.onLoadFailed(errorDrawable);
                    carImage.setVisibility(View.VISIBLE);
                    wheelFrontImage.setVisibility(View.VISIBLE);
                    wheelRearImage.setVisibility(View.VISIBLE);
                    startAnimationLoop();
                }
            });
        }

        // Stored before updateRankText at the end, which reads this list; the loop's text callback
        // also reads its size to wrap the index.
        this.rankList = rankList;

        //上进 0
        slideUpAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, -0.9f,
                Animation.RELATIVE_TO_PARENT, 0.0f);

        // Text drops from 0.9 of the parent's height above its place back into place over 2000 ms;
        // the slide-down end callback starts it as the text changes.
        slideUpAnim.setDuration(2000);

        //下降 0 - 0.9
        slideDownAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);

        slideDownAnim.setDuration(2000);
        // Text holds for 2000 ms, then moves down by 0.9 of the parent's height, ending at 4000
        // ms; the slide up adds 2000 ms more, reaching 6000 ms, just before the 6010 ms repost.
        slideDownAnim.setStartOffset(2000);

        //o - 1 LEFT
        slideLeftAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        // The car waits 2000 ms, then accelerates left by the parent's full width over 1800 ms,
        // gone at 3800 ms; fill-after keeps it off-screen until slideInAnim replaces it.
        slideLeftAnim.setDuration(1800);
        slideLeftAnim.setInterpolator(new AccelerateInterpolator());
        slideLeftAnim.setStartOffset(2000);
        slideLeftAnim.setFillEnabled(true);
        //FillAfter属性申明动画播放完成后View是否应该停留在动画结束的位置上，true的话则停留
        slideLeftAnim.setFillAfter(true);


        // Same 2000 ms wait and 1800 ms leftward move as the car, so the rear wheel travels with
        // it; slideLeftTow below is the front wheel's copy.
        TranslateAnimation slideLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        slideLeft.setDuration(1800);
        slideLeft.setStartOffset(2000);
        slideLeft.setInterpolator(new AccelerateInterpolator());
        slideLeft.setFillAfter(true);
        slideLeft.setFillEnabled(true);

        TranslateAnimation slideLeftTow = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        slideLeftTow.setDuration(1800);
        slideLeftTow.setStartOffset(2000);
        slideLeftTow.setInterpolator(new AccelerateInterpolator());
        slideLeftTow.setFillAfter(true);
        slideLeftTow.setFillEnabled(true);

        // The car enters from one parent width to the right and decelerates into place over 2000
        // ms with no offset; it starts when the rear wheel set ends.
        slideInAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        slideInAnim.setDuration(2000);
        slideInAnim.setInterpolator(new DecelerateInterpolator());

        slideInAnim.setFillAfter(true);
        slideInAnim.setFillEnabled(true);

        // Per-wheel copies of slideInAnim, one for each return set, so the wheels arrive with the
        // car.
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.setDuration(2000);
        slideIn.setFillAfter(true);
        slideIn.setFillEnabled(true);

        TranslateAnimation slideInTow = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f);

        slideInTow.setInterpolator(new DecelerateInterpolator());
        slideInTow.setDuration(2000);
        slideInTow.setFillAfter(true);
        slideInTow.setFillEnabled(true);




        // Rear wheel spin: starts at 1750 ms and turns from 1800 back to 0 degrees over 2000 ms
        // while accelerating, ending at 3750 ms, 50 ms before its paired slide ends.
        leftWheelRotate = new RotateAnimation(
                1800,        //开始角度
                0,               //结束角度
                Animation.RELATIVE_TO_SELF,  //圆心X轴的位置
                0.5f,           //设置圆心距离左侧坐标的距离
                Animation.RELATIVE_TO_SELF,  //圆心Y轴位置
                0.5f);           //设置圆心距离顶端坐标的距离
        RotateAnimation leftWheelAlias = leftWheelRotate;
        RotateAnimation rightWheelAnim = leftWheelRotate;
        //0.5表示的是相对于自己View的中心点可通过(pivotX,pivotY)设置相对于具体对象
        this.leftWheelRotate.setStartOffset(1750);
        this.leftWheelRotate.setDuration(2000);
        this.leftWheelRotate.setInterpolator(new AccelerateInterpolator());

        this.leftWheelRotate.setFillEnabled(true);
        //FillAfter属性申明动画播放完成后View是否应该停留在动画结束的位置上，true的话则停留
        this.leftWheelRotate.setFillAfter(true);



        rightWheelRotate = new RotateAnimation(
                1800,        //开始角度
                0,               //结束角度
                Animation.RELATIVE_TO_SELF,  //圆心X轴的位置
                0.5f,           //设置圆心距离左侧坐标的距离
                Animation.RELATIVE_TO_SELF,  //圆心Y轴位置
                0.5f);           //设置圆心距离顶端坐标的距离

        // Front wheel spin, like the rear one but starting at 1800 ms, so it ends at 3800 ms
        // together with its slide.
        rightWheelRotate.setStartOffset(1800);
        rightWheelRotate.setDuration(2000);
        rightWheelRotate.setInterpolator(new AccelerateInterpolator());

        rightWheelRotate.setFillEnabled(true);
        //FillAfter属性申明动画播放完成后View是否应该停留在动画结束的位置上，true的话则停留
        rightWheelRotate.setFillAfter(true);




        // Return spins have no offset and decelerate over 2000 ms, matching the decelerating
        // slide-in so the wheels slow as the car stops.
        leftWheelSpin = new RotateAnimation(
                1800,        //开始角度
                0,               //结束角度
                Animation.RELATIVE_TO_SELF,  //圆心X轴的位置
                0.5f,           //设置圆心距离左侧坐标的距离
                Animation.RELATIVE_TO_SELF,  //圆心Y轴位置
                0.5f);           //设置圆心距离顶端坐标的距离

        leftWheelSpin.setDuration(2000);
        leftWheelSpin.setFillEnabled(true);
        leftWheelSpin.setFillAfter(true);
        leftWheelSpin.setInterpolator(new DecelerateInterpolator());


        rightWheelSpin = new RotateAnimation(
                1800,        //开始角度
                0,               //结束角度
                Animation.RELATIVE_TO_SELF,  //圆心X轴的位置
                0.5f,           //设置圆心距离左侧坐标的距离
                Animation.RELATIVE_TO_SELF,  //圆心Y轴位置
                0.5f);           //设置圆心距离顶端坐标的距离

        rightWheelSpin.setDuration(2000);
        rightWheelSpin.setFillEnabled(true);
        rightWheelSpin.setFillAfter(true);
        rightWheelSpin.setInterpolator(new DecelerateInterpolator());

        // With false, each child keeps its own interpolator, so the spin and the slide both use
        // their own accelerating curves. This is the set whose end hands off to the return phase,
        // so its end at about 3800 ms decides when the car comes back.
        wheelSetOne = new AnimationSet(false);
        wheelSetOne.addAnimation(leftWheelRotate);
        wheelSetOne.addAnimation(slideLeft);
        wheelSetOne.setFillEnabled(true);
        wheelSetOne.setFillAfter(true);

        wheelSetTwo = new AnimationSet(false);
        wheelSetTwo.addAnimation(rightWheelRotate);
        wheelSetTwo.addAnimation(slideLeftTow);
        wheelSetTwo.setFillEnabled(true);
        wheelSetTwo.setFillAfter(true);


        wheelSetThree = new AnimationSet(false);
        wheelSetThree.addAnimation(leftWheelSpin);
        wheelSetThree.addAnimation(slideIn);
        // setDuration on the set applies 2000 ms to both children, the length each already has.
        wheelSetThree.setDuration(2000);
        wheelSetThree.setFillEnabled(true);
        wheelSetThree.setFillAfter(true);

        wheelSetFour = new AnimationSet(false);
        wheelSetFour.addAnimation(rightWheelSpin);
        wheelSetFour.addAnimation(slideInTow);
        wheelSetFour.setDuration(2000);
        wheelSetFour.setFillEnabled(true);
        wheelSetFour.setFillAfter(true);
        // Shows entry currentIndex right away, before the first cycle's text swap.
        updateRankText();
    }

    /**
     * Sizes the current entry's num with spans, large for the figure and smaller for the trailing
     * unit. num must be non-empty: an empty one makes length - 1 negative, and setSpan rejects
     * that.
     */
    public final void updateRankText() {
        SpannableString ss;
        // For these two suffixes every character but the last gets 38 dp and the last 19 dp; a
        // three-character text gets characters 0–1 at 38 dp and character 2 at 19 dp.
        if (rankList.get(currentIndex).getNum().endsWith("棵") || rankList.get(currentIndex).getNum().endsWith("圈")) {
            ss = new SpannableString(rankList.get(currentIndex).getNum());
            int length = ss.length();
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38)), 0, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19)), length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else if (rankList.get(currentIndex).getNum().endsWith("名")) {
            ss = new SpannableString(rankList.get(currentIndex).getNum());
            int length = ss.length();
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19)), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38)), 2, length - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19)), length - 2, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            ss = new SpannableString(rankList.get(currentIndex).getNum());
            int length = ss.length();
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38)), 0, length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 28)), length - 1, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        contentView.setText(ss);
        introView.setText(rankList.get(currentIndex).getIntro());
    }

    /**
     * Restarts the cycle: it clears pending posts on the old handler, then posts a runnable on a
     * new one that plays one full cycle and reposts itself. Calling it twice therefore leaves a
     * single repost chain. The animation fields must be built by the time the runnable runs.
     */
    public final void startAnimationLoop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();

        handler.post(new Runnable() {
            @Override
            public void run() {

                // Clearing first drops the fill-after end positions of the previous cycle, so each
                // cycle starts from the layout positions.
                carImage.clearAnimation();
                wheelFrontImage.clearAnimation();
                wheelRearImage.clearAnimation();

                slideLeftAnim.setAnimationListener(new Animation.AnimationListener() {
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


                // The front wheel gets set Two and the rear wheel set One; only One carries the
                // hand-off listener below.
                wheelFrontImage.startAnimation(wheelSetTwo);

                wheelRearImage.startAnimation(wheelSetOne);

                carImage.startAnimation(slideLeftAnim);

                // Attached after the start call; it only has to be in place when the set ends,
                // about 3800 ms in. There the car and both wheels switch to the return animations,
                // which end near 5800 ms.
                wheelSetOne.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        carImage.startAnimation(slideInAnim);
                        wheelFrontImage.startAnimation(wheelSetFour);

                        wheelRearImage.startAnimation(wheelSetThree);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });


                // One slideDownAnim instance drives both text views, so they move in step.
                contentView.clearAnimation();
                introView.clearAnimation();
                contentView.startAnimation(slideDownAnim);
                introView.startAnimation(slideDownAnim);

                slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The index moves and the text changes in a post on this view's queue,
                        // after this callback, so the new entry arrives with the slide up that
                        // starts next.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // advance to the next entry, wrapping around at the end
                                currentIndex = currentIndex + 1 == rankList.size() ?0 :currentIndex +1;
                                updateRankText();
                            }
                        });
                        contentView.startAnimation(slideUpAnim);
                        introView.startAnimation(slideUpAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // Reposts 6010 ms after this run starts, 10 ms after the text's 6000 ms
                // down-and-up ends, so each cycle begins once the last one has played out.
                handler.postDelayed(this, 6010);
            }
        });
    }
}
