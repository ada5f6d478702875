/*
 * Shows a car picture with two wheel pictures and two text lines, and loops a drive-out, drive-in
 * animation while stepping the text through a list of RankEntity items. setData picks image URLs
 * from ReportApp.carInfo, loads them with Glide, builds every animation and shows an entry; each
 * image-load outcome then calls startLoopAnimation. That method posts a runnable that slides car
 * and wheels out left and back from the right, swaps the text, and reposts itself every 6010 ms.
 * currentIndex, rankEntities and loopHandler are shared across these calls, and the window hooks
 * stop and restart the loop.
 */
package com.report.sixty.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.report.base.bean.RankEntity;

import com.bumptech.glide.request.target.ImageViewTarget;

import java.util.ArrayList;
import java.util.List;


import app.ssl.DisplayUtils;
import com.bumptech.glide.request.transition.Transition;

public class SixtyCarMoveView extends ConstraintLayout {
    public Context       context;
    public ImageView     carImageView;
    public ImageView     leftWheelView, rightWheelView;
    public TextView      contentTextView, introTextView;
    public TranslateAnimation textEnterAnim, textExitAnim, wheelSlideAnim, wheelEnterAnim;
    public RotateAnimation    spinAnimA, spinAnimB, spinAnimC, spinAnimD;
    public AnimationSet frontTireSet, rearTireSet, frontTireFadeSet, rearTireFadeSet;
    /**
     * Null until the first startLoopAnimation call; the attach hook uses that to decide whether to
     * restart the loop.
     */
    public Handler           loopHandler;  // 用于循环播放动画的Handler
    /**
     * Wraps to 0 after the last entry and is not reset by setData.
     */
    public int               currentIndex = 0;  // 当前显示的RankEntity的索引
    public List<RankEntity> rankEntities = new ArrayList<>();
    public SixtyCarMoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View       view                 = null;
        // Car types containing "60" get one layout and every other type, a null type included,
        // gets the second; setData makes the same split for its placeholder images.
        if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
            view = LayoutInflater.from(context).inflate(R.layout.view_car_move, this);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.view_car_move_s, this);
        }

        AnimationUtils.loadAnimation(this.context, R.anim.anim2);
        AnimationUtils.loadAnimation(this.context, R.anim.anim1);
        AnimationUtils.loadAnimation(this.context, R.anim.anim_mixture_advance);
        AnimationUtils.loadAnimation(this.context, R.anim.luntai_back);
        AnimationUtils.loadAnimation(this.context, R.anim.anim_in_out);
        AnimationUtils.loadAnimation(this.context, R.anim.anim_in_out_small);


        // inflate with a parent attaches the layout to this view and returns this view, so
        // view.findViewById and the plain findViewById calls below search the same tree.
        carImageView = view.findViewById(R.id.imageView1);
        leftWheelView = (ImageView) findViewById(R.id.imageView7);
        rightWheelView = (ImageView) findViewById(R.id.imageView10);
        contentTextView = (TextView) findViewById(R.id.content_tv);
        introTextView = (TextView) findViewById(R.id.intro_tv);
    }
    public void setData(List<RankEntity> rankEntiies) {
        String carImg = "";
        String tyreImg = "";
        // Images come from carInfo only when it lists more than one colour entry, since either of
        // the first two may be used below; otherwise both URLs stay empty and the default branch
        // runs.
        if (ReportApp.carInfo != null && ReportApp.carInfo.getColor() != null && ReportApp.carInfo.getColor().size() > 1) {
            if (ReportApp.carInfo.getWheel() != null && ReportApp.carInfo.getWheel().size() > 0) {
                tyreImg = ReportApp.carInfo.getWheel().get(0).getPictureUrl();
            }
            // A picture type of "0" on the first colour selects its picture; any other type
            // selects the second colour's picture.
            if (ReportApp.carInfo.getColor().get(0).getPictureType().equals("0")) {
                if (ReportApp.carInfo.getColor().get(0) != null) {
                    carImg = ReportApp.carInfo.getColor().get(0).getPictureUrl();
                }

            } else {
                if (ReportApp.carInfo.getColor().get(1) != null) {
                    carImg = ReportApp.carInfo.getColor().get(1).getPictureUrl();
                }
            }
        }
        // A URL of three characters or fewer, the empty default included, counts as no car image.
        if (carImg != null  && carImg.length() > 3) {
            if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                Glide.with(this)
                        .load(tyreImg)
                        .error(R.mipmap.luntai_t5)
                        .placeholder(R.mipmap.luntai_t5)
                        .into(leftWheelView);
                Glide.with(this)
                        .load(tyreImg)
                        .error(R.mipmap.luntai_t5)
                        .placeholder(R.mipmap.luntai_t5)
                        .into(rightWheelView);
                RequestBuilder carRequest = Glide.with(this)
                        .load(carImg)
                        .placeholder(R.mipmap.t_default);
                // The target overrides setResource with an empty body and sets the drawable in
                // onResourceReady itself; success and failure both make the three images visible
                // and start the loop, so the animation runs even when the car picture fails to
                // load.
                carRequest.into(new ImageViewTarget(carImageView) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                carImageView.setVisibility(View.VISIBLE);
                                leftWheelView.setVisibility(View.VISIBLE);
                                rightWheelView.setVisibility(View.VISIBLE);
                                startLoopAnimation();
                            }

                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                Drawable drawable = (Drawable) resource;
                                setDrawable(drawable);
                                carImageView.setImageDrawable(drawable);
                                carImageView.setVisibility(View.VISIBLE);
                                leftWheelView.setVisibility(View.VISIBLE);
                                rightWheelView.setVisibility(View.VISIBLE);
                                startLoopAnimation();
                            }

                            @Override
                            public void setResource(Object resource) {

                            }
                        });
            }else {
                int tyreRes;
                // The wheel placeholder and error image depend on whether the car URL contains the
                // given text.
                if (carImg.contains("雾云灰")) {
                    tyreRes = R.mipmap.luntai_black_s7;
                }else {
                    tyreRes = R.mipmap.luntai_s2;
                }
                Glide.with(this)
                        .load(tyreImg)
                        .error(tyreRes)
                        .placeholder(tyreRes)
                        .into(leftWheelView);

                Glide.with(this)
                        .load(tyreImg)
                        .error(tyreRes)
                        .placeholder(tyreRes)
                        .into(rightWheelView);
                RequestBuilder carRequest = Glide.with(this)
                        .load(carImg)
                        .placeholder(R.mipmap.s_default);
                carRequest.into(new ImageViewTarget(carImageView) {
                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                carImageView.setVisibility(View.VISIBLE);
                                leftWheelView.setVisibility(View.VISIBLE);
                                rightWheelView.setVisibility(View.VISIBLE);
                                startLoopAnimation();
                            }

                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                Drawable drawable = (Drawable) resource;
                                setDrawable(drawable);
                                carImageView.setImageDrawable(drawable);
                                carImageView.setVisibility(View.VISIBLE);
                                leftWheelView.setVisibility(View.VISIBLE);
                                rightWheelView.setVisibility(View.VISIBLE);
                                startLoopAnimation();
                            }

                            @Override
                            public void setResource(Object resource) {

                            }
                        });
            }
        }else {
            // Without a usable URL the bundled default picture is shown and the loop starts at
            // once, without waiting on a load callback.
            if (ReportApp.carType != null && ReportApp.carType.contains("60")) {
                Glide.with(this).load(R.mipmap.t_default).into(carImageView);
            }else {
                Glide.with(this).load(R.mipmap.s_default).into(carImageView);
            }
            carImageView.setVisibility(View.VISIBLE);
            leftWheelView.setVisibility(View.VISIBLE);
            rightWheelView.setVisibility(View.VISIBLE);
            // startLoopAnimation is called before the animations below exist, but it only posts
            // its runnable, so the fields are read after setData returns, as long as setData runs
            // on a looper thread such as the main thread.
            startLoopAnimation();
        }
        // updateContent at the end reads rankEntities.get(currentIndex), so the list must be
        // non-empty and hold an entry at the current index.
        this.rankEntities = rankEntiies;
        // Moves each text view from 0.9 of its own height above its place down to it over 2 s; the
        // exit below moves it from its place to 0.9 of its height lower, starting 2 s after it is
        // started, so it ends at 4 s.
        textEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,-0.9f,Animation.RELATIVE_TO_SELF,0);
        textEnterAnim.setDuration(2000L);
        textExitAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0.9f);
        textExitAnim.setDuration(2000L);
        textExitAnim.setStartOffset(2000L);
        // 车辆滑动动画
        wheelSlideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,-1,
                Animation.RELATIVE_TO_SELF,0,
                Animation.RELATIVE_TO_SELF,0);
        // The car slides left by its own width between 2.0 s and 3.8 s, speeding up, and fillAfter
        // holds it off its place until the next animation replaces it.
        wheelSlideAnim.setDuration(1800L);
        wheelSlideAnim.setInterpolator(new AccelerateInterpolator());
        wheelSlideAnim.setStartOffset(2000L);
        wheelSlideAnim.setFillEnabled(true);
        wheelSlideAnim.setFillAfter(true);

         // rearTire and frontTire repeat the car's slide for the wheels with the same offset,
         // duration and interpolator, so car and wheels leave together; rearTire goes into
         // frontTireSet and frontTire into rearTireSet.
         final Animation rearTire =
                 new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF
                        ,-1,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        rearTire.setDuration(1800L);
        rearTire.setStartOffset(2000L);
        rearTire.setInterpolator(new AccelerateInterpolator());
        rearTire.setFillAfter(true);
        rearTire.setFillEnabled(true);

        final Animation frontTire =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF
                        ,-1,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        frontTire.setDuration(1800L);
        frontTire.setStartOffset(2000L);
        frontTire.setInterpolator(new AccelerateInterpolator());
        frontTire.setFillAfter(true);
        frontTire.setFillEnabled(true);


        // 车辆滑入动画，设置fillAfter，保持动画结束后的状态
        wheelEnterAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0
                ,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        // The car returns from one width to the right of its place, slowing over 2 s with no start
        // offset; rearTireFad and frontTireFad do the same for the wheels.
        wheelEnterAnim.setDuration(2000L);
        wheelEnterAnim.setInterpolator(new DecelerateInterpolator());
        wheelEnterAnim.setFillAfter(true);
        wheelEnterAnim.setFillEnabled(true);

        Animation rearTireFad = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0
                ,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        rearTireFad.setInterpolator(new DecelerateInterpolator());
        rearTireFad.setDuration(2000L);
        rearTireFad.setFillAfter(true);
        rearTireFad.setFillEnabled(true);

        Animation frontTireFad = new TranslateAnimation(Animation.RELATIVE_TO_SELF,1,Animation.RELATIVE_TO_SELF,0
                ,Animation.RELATIVE_TO_SELF,0,Animation.RELATIVE_TO_SELF,0);
        frontTireFad.setInterpolator(new DecelerateInterpolator());
        frontTireFad.setDuration(2000L);
        frontTireFad.setFillAfter(true);
        frontTireFad.setFillEnabled(true);

        // Each spin turns from 1800 to 0 degrees, five full turns with the angle decreasing, about
        // the view's centre; spinAnimA starts at 1.75 s and spinAnimB at 1.8 s, so the wheels
        // begin turning just before the slide at 2.0 s and stop at 3.75 s and 3.8 s against the
        // slide's end at 3.8 s.
        spinAnimA = new RotateAnimation(1800, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimA.setStartOffset(1750L);
        spinAnimA.setDuration(2000);
        spinAnimA.setInterpolator(new AccelerateInterpolator());
        spinAnimA.setFillEnabled(true);
        spinAnimA.setFillAfter(true);

        spinAnimB = new RotateAnimation(1800, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimB.setStartOffset(1800L);
        spinAnimB.setDuration(2000);
        spinAnimB.setInterpolator(new AccelerateInterpolator());
        spinAnimB.setFillEnabled(true);
        spinAnimB.setFillAfter(true);

        // spinAnimC and spinAnimD have no start offset and decelerate, matching the 2 s drive back
        // in.
        spinAnimC = new RotateAnimation(1800, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimC.setDuration(2000);
        spinAnimC.setFillEnabled(true);
        spinAnimC.setFillAfter(true);
        spinAnimC.setInterpolator(new DecelerateInterpolator());


        spinAnimD = new RotateAnimation(1800, 0, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        spinAnimD.setDuration(2000);
        spinAnimD.setFillEnabled(true);
        spinAnimD.setFillAfter(true);
        spinAnimD.setInterpolator(new DecelerateInterpolator());
        // AnimationSet(false) lets each child keep its own interpolator; with no duration on the
        // set the children keep their own offsets, and the set ends once both have finished, at
        // about 3.8 s.
        frontTireSet = new AnimationSet(false);
        frontTireSet.addAnimation(spinAnimA);
        frontTireSet.addAnimation(rearTire);
        frontTireSet.setFillEnabled(true);
        frontTireSet.setFillAfter(true);

        rearTireSet = new AnimationSet(false);
        rearTireSet.addAnimation(spinAnimB);
        rearTireSet.addAnimation(frontTire);
        rearTireSet.setFillEnabled(true);
        rearTireSet.setFillAfter(true);

        frontTireFadeSet = new AnimationSet(false);
        frontTireFadeSet.addAnimation(spinAnimC);
        frontTireFadeSet.addAnimation(rearTireFad);

        // A duration set on the set is pushed to its children, which already use 2000 ms.
        frontTireFadeSet.setDuration(2000L); // 设置同样的持续时间
        frontTireFadeSet.setFillEnabled(true);
        frontTireFadeSet.setFillAfter(true);

        rearTireFadeSet = new AnimationSet(false);
        rearTireFadeSet.addAnimation(spinAnimD);
        rearTireFadeSet.addAnimation(frontTireFad);
        rearTireFadeSet.setDuration(2000L); // 设置同样的持续时间
        rearTireFadeSet.setFillEnabled(true);
        rearTireFadeSet.setFillAfter(true);

        // Shows the entry at currentIndex at once, before any loop tick has run.
        updateContent();
    }

    /**
     * Writes the current entry's number and intro into the two text views, choosing text sizes by
     * the number's last character.
     */
    public final void updateContent() {
        //对字体大小进行修改
        if (rankEntities.get(currentIndex).getNum().endsWith("棵") || rankEntities.get(currentIndex).getNum().endsWith("圈")) {
            // Numbers ending in either of these two units get all characters but the last at 38dp
            // and the last at 19dp; "12棵", length 3, gives 38dp over 0 to 2 and 19dp over 2 to 3.
            SpannableString spannableString = new SpannableString(rankEntities.get(currentIndex).getNum());
            int strLength = rankEntities.get(currentIndex).getNum().length();
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38)),
                    0,
                    strLength - 1,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19)),
                    strLength - 1,
                    strLength,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            contentTextView.setText(spannableString);
        }else if (rankEntities.get(currentIndex).getNum().endsWith("名")) {
            SpannableString spannableString = new SpannableString(rankEntities.get(currentIndex).getNum());
            int strLength = rankEntities.get(currentIndex).getNum().length();
            // Numbers ending in the rank suffix get the first two and last two characters at 19dp
            // and the middle at 38dp; length 6 gives 19dp over 0 to 2, 38dp over 2 to 4 and 19dp
            // over 4 to 6. Below 4 characters the middle span ends before it starts, which setSpan
            // rejects with an exception.
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19)),
                    0,
                    2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 38)),
                    2,
                    strLength - 2,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(context, 19)),
                    strLength - 2,
                    strLength,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            contentTextView.setText(spannableString);
        } else {
            // Any other number is shown at the view's own text size.
            contentTextView.setText(rankEntities.get(currentIndex).getNum());
        }
        introTextView.setText(rankEntities.get(currentIndex).getIntro());
    }

    /**
     * Restarts the cycle: pending callbacks of any earlier handler are dropped so only one loop
     * runs, and a new Handler on the calling thread's looper runs the first tick at once.
     */
    public final void startLoopAnimation() {
        if (loopHandler != null) {
            loopHandler.removeCallbacksAndMessages(null);
        }
        loopHandler = new Handler();
        loopHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing first drops the fillAfter state held from the last cycle, so the car
                // and wheels start from their laid-out positions.
                carImageView.clearAnimation();
                leftWheelView.clearAnimation();
                rightWheelView.clearAnimation();
                  wheelSlideAnim.setAnimationListener(new Animation.AnimationListener() {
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
                // The wheels get the sets that spin and slide them out while the car slides; the
                // three slides share the 2 s offset, so they leave together.
                leftWheelView.startAnimation(rearTireSet);
                rightWheelView.startAnimation(frontTireSet);
                carImageView.startAnimation(wheelSlideAnim);
                // The listener is attached after startAnimation, which still takes effect because
                // the set runs on later frames; when frontTireSet ends near 3.8 s, the car and
                // wheels drive back in over 2 s, finishing near 5.8 s.
                frontTireSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        carImageView.startAnimation(wheelEnterAnim);
                        leftWheelView.startAnimation(rearTireFadeSet);
                        rightWheelView.startAnimation(frontTireFadeSet);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                contentTextView.clearAnimation();
                introTextView.clearAnimation();
                // Both text views run the same textExitAnim object, which drops the text out
                // between 2 s and 4 s of each tick.
                contentTextView.startAnimation(textExitAnim);
                introTextView.startAnimation(textExitAnim);
                textExitAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                                // 更新文字内容到下一个RankEntity对象
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment compares the old index: with three
                                        // entries, index 2 equals size - 1, becomes 3 and is reset
                                        // to 0, while index 0 just becomes 1.
                                        if (currentIndex++ == rankEntities.size() - 1) {
                                            currentIndex = 0;
                                        }
                                        updateContent();
                                    }
                                });
                                // The enter animation starts here while the posted text update
                                // runs on a later message; it lasts 2 s, ending near 6.0 s, just
                                // before the next tick at 6010 ms.
                                contentTextView.startAnimation(textEnterAnim);
                                introTextView.startAnimation(textEnterAnim);
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                  // Reposts this same runnable, so the cycle repeats every 6010 ms until the
                  // handler's callbacks are removed.
                  loopHandler.postDelayed(this, 6010);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A non-null handler means the loop was started before, so reattaching restarts it; a view
        // never given data stays idle.
        if (loopHandler != null) {
            startLoopAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callbacks stops the loop but keeps loopHandler set, which lets
        // onAttachedToWindow restart it.
        if (loopHandler != null) {
            loopHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

}
