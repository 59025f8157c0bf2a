/*
 * Kotlin suspend lambda that binds the HowToUseActivity's dots indicator to a ViewPager2. create
 * copies the captured activity and pager into a new instance for each continuation. invoke builds
 * one and runs invokeSuspend straight away. invokeSuspend never suspends: it rethrows any failure
 * carried in the incoming result, requires dotsIndicator to be set, then attaches the pager.
 * invoke returns Unit whatever invokeSuspend produced.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.ixvinor.bubblelevel.leveltool.ui.HowToUseActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class HowToUseDotsSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ViewPager2 pager;
    public final HowToUseActivity activity;

    public HowToUseDotsSetup(HowToUseActivity activity, ViewPager2 pager, Continuation continuation) {
        // Arity 2 matches the two parameters of the Function2 this class implements.
        super(2, continuation);
        this.activity = activity;
        this.pager = pager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HowToUseDotsSetup(activity, pager, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        HowToUseDotsSetup setup = (HowToUseDotsSetup) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DotsIndicator dotsIndicator = activity.dotsIndicator;
        // A null dotsIndicator is reported as an uninitialised property of that name.
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        if (dotsIndicator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dotsIndicator");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager2");
        dotsIndicator.setViewPager2(pager);
        return Unit.INSTANCE;
    }
}
