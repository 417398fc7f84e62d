package app.ads;

import android.graphics.Color;
import android.view.View;

import h6.o_2;

import java.util.List;

import k4.a2_2;
import k4.j1_2;
import k4.k1_2;
import k4.p_2;
import k4.w0_2;
import k4.x0_2;
import k4.y1_2;

import l6.r;

public final class ContentErrorListener implements k1_2.c_2 {

    public final VideoAdController owner;

    public ContentErrorListener(VideoAdController owner) {
        this.owner = owner;
    }

    /**
     * Same sequence as in ErrorRecoveryListener, except that adPlaying is left untouched and
     * onAdEnded is raised only when unmuted. This matches the content-mode ad callbacks. Steps
     * after a thrown exception are skipped, and the exception is printed.
     */
    @Override
    public void D(p_2 player_Exception) {
        try {
            owner.loadingAd = false;
            if (owner.player != null) {
                owner.player.x(false);
            }
            owner.handler.removeCallbacks(owner.retryRunnable);
            owner.playerView.setVisibility(View.GONE);
            owner.playerView.setBackgroundColor(Color.TRANSPARENT);
            if (!owner.muted) {
                if (owner.listener != null) {
                    owner.listener.onAdEnded();
                }
            }
            owner.releaseAll();
        }catch (Exception e) {
            //Exo error ar UI level need to handle crash error
            e.printStackTrace();
        }

    }

    /**
     * getClass has no effect here; playback state changes are not tracked by this listener.
     */
    @Override
    public void I(int state, boolean playWhenReady) {
        owner.getClass();
    }

    @Override
    public void L(int state) {
    }

    @Override
    public void p0(boolean isLoading) {
    }

    @Override
    public void k() {
    }

    @Override
    public void l() {
    }

    @Override
    public void m(boolean isPlaying) {
    }

    @Override
    public void k0(int minorType, int majorType) {
    }

    @Override
    public void a(r videoSize) {
    }

    @Override
    public void f() {
    }

    @Override
    public void h(d5.a_2 cueGroup) {
    }

    @Override
    public void r() {
    }

    @Override
    public void G(boolean loading) {
    }

    @Override
    public void P(boolean v) {
    }

    @Override
    public void y(int repeatMode) {
    }

    @Override
    public void d0(int reason, boolean shuffle) {
    }

    @Override
    public void U(x0_2 mts) {
    }

    @Override
    public void n0(w0_2 mi, int reason) {
    }

    @Override
    public void H(o_2 tracks) {
    }

    @Override
    public void T(a2_2 mediaMetadata) {
    }

    @Override
    public void a0(k1_2.a_2 oldCommands) {
    }

    @Override
    public void W(y1_2 timeline, int reason) {
    }

    @Override
    public void i0(k4.o_2 videoSize) {
    }

    @Override
    public void Z(int reason) {
    }

    @Override
    public void S(j1_2 params) {
    }

    @Override
    public void J(float volume) {
    }

    @Override
    public void m0(int oldPositionDiscontinuityReason, k1_2.d_2 oldPosition
            , k1_2.d_2 newPosition) {
    }

    @Override
    public void g0(p_2 error) {

    }

    @Override
    public void V(int reason, boolean shuffle) {

    }

    @Override
    public void x(x5.c_2 cues) {

    }

    @Override
    public void b0(k1_2.b_2 events) {

    }

    @Override
    public void c0(List cues) {

    }

}
