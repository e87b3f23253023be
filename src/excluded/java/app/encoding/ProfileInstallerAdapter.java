/*
 * Adapter whose single target field holds a different kind of object depending on how it was
 * built: an ImageView, a ContentInfo.Builder, an ExtendedFloatingActionButton, a
 * ProfileInstallReceiver or an m0_2 instance. Each method casts target to the one type it works
 * on, so calling a method that does not match the stored object throws ClassCastException, and the
 * no-argument constructor leaves target null. Profile-install results and diagnostics are logged
 * under the ProfileInstaller tag.
 */
package app.encoding;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.Objects;

import x1.m0_2;
import x1.n0_2;

public final class ProfileInstallerAdapter implements s6.e_2, u0.c_2, v1.c_2, q3.i, x1.m1_2 {
    public Object target;

    public ProfileInstallerAdapter() {
    }

    @Override
    public void a() {
        ((ImageView) this.target).setVisibility(8);
    }

    @Override
    public void c(ClipData clipData) {
        a3.g_2.w((ContentInfo.Builder) this.target, clipData);
    }

    @Override
    public int e() {
        return ((m0_2) this.target).o - ((m0_2) this.target).H();
    }

    @Override
    public int g(View view) {
        // The view's layout params must be an n0_2 that extends MarginLayoutParams, or the casts
        // throw; here the top margin is subtracted, while p adds the bottom margin.
        return m0_2.E(view) - ((ViewGroup.MarginLayoutParams) ((n0_2) view.getLayoutParams())).topMargin;
    }

    @Override
    public int b() {
        return ((ExtendedFloatingActionButton) this.target).getMeasuredHeight();
    }

    @Override
    public int d() {
        return ((ExtendedFloatingActionButton) this.target).c0;
    }

    @Override
    public int f() {
        return ((ExtendedFloatingActionButton) this.target).b0;
    }

    @Override
    public ViewGroup.LayoutParams q() {
        // -2 is WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public int j() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.target;
        // Measured width without horizontal padding, plus b0 and c0; for example width 200,
        // padding 16 and 16, b0 8 and c0 8 give 200 - 16 - 16 + 8 + 8 = 184.
        return (extendedFloatingActionButton.getMeasuredWidth() - extendedFloatingActionButton.getPaddingStart()) - extendedFloatingActionButton.getPaddingEnd() + extendedFloatingActionButton.b0 + extendedFloatingActionButton.c0;
    }

    @Override
    public int m() {
        return ((m0_2) this.target).K();
    }

    @Override
    public void n(Uri uri) {
        a3.g_2.x((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public int p(View view) {
        return m0_2.y(view) + ((ViewGroup.MarginLayoutParams) ((n0_2) view.getLayoutParams())).bottomMargin;
    }

    @Override
    public void r(int flags) {
        a3.g_2.v((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public View l(int index) {
        return ((m0_2) this.target).u(index);
    }

    public ProfileInstallerAdapter(Object target) {
        this.target = target;
    }

    public ProfileInstallerAdapter(u0.f_2 contentInfoCompat) {
        a3.g_2.s();
        ContentInfo info = contentInfoCompat.a.k();
        // Throws NullPointerException before any builder is made if the wrapped ContentInfo is
        // null.
        Objects.requireNonNull(info);
        this.target = a3.g_2.o(a3.g_2.q(info));
    }

    @Override
    public u0.f_2 build() {
        return new u0.f_2(new s5.b_2(a3.g_2.p((ContentInfo.Builder) this.target)));
    }

    public ProfileInstallerAdapter(ClipData clipData, int source) {
        this.target = a3.g_2.n(clipData, source);
    }

    @Override
    public void h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void setExtras(Bundle bundle) {
        a3.g_2.y((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void k(int code, Object data) {
        // Maps result codes to their names; code 9 and any unknown code give an empty message.
        String message;
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                message = "";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so data must be a
        // Throwable or null for them; every code, known or not, is then set as the receiver's
        // result code. For code 2, RESULT_ALREADY_INSTALLED is logged at debug level and the
        // result code becomes 2.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", message);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }
}
