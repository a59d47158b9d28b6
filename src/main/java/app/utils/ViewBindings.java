package app.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.material.Colors;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.platform.r_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.compose.ui.platform.ScrollObservationScope;
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds;

import androidx.compose.ui.text.style.TextDecoration;
import f0.m_2;
import f0.s_2;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import fo.g0;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Velocity;
import fo.w_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import evvelin.features.ats.R;
import evvelin.libraries.common.business.data.model.common.User;

import gf.b2_2;
import gf.c2_2;
import gf.d2_2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import in.u1_2;

import j0.g_2;
import j0.o_2;
import j0.o_2$b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import kn.t_2;

import mm.p;

import n1.u0_2;

import nf.c_2;

import nn.n_2;
import nn.v_2;

import o4.o3_2;
import o4.v0_2;

import p1.c1_2;
import p1.o0_2;

import kotlin.ResultKt;

import qn.b_2;

import support.d_2;

import rn.f0_2;

import ro.f;

import s1.j_2;
import s1.k_2;

import u1.h_2;

import ye.p8;

import z0.h0;
import z0.q_2;

import z6.d0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;
import com.google.gson.Gson;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.InputStreamSource;
import okio.OutputStreamSink;
import okio.RealBufferedSink;
import okio.RealBufferedSource;
import okio.Source;
import okio.Timeout;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.ExceptionsKt;
import kotlin.text.StringsKt;
import androidx.appcompat.content.res.AppCompatResources;

public final class ViewBindings implements b2_2, u0_2, c_2, f, d0_2, nf.f {
    public static final int[] FRAGMENT_ATTRS = {android.R.attr.name, android.R.attr.id, android.R.attr.tag};
    public static final int[] FRAGMENT_CONTAINER_ATTRS = {android.R.attr.name, android.R.attr.tag};
    public static final ViewBindings INSTANCE = new ViewBindings();
    public static final v_2 REMOVED_TASK = new v_2("REMOVED_TASK");
    public static final v_2 CLOSED_EMPTY = new v_2("CLOSED_EMPTY");
    public static final char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static final int[] ACTIVITY_NAVIGATOR_ATTRS = {android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern,
            R.attr.targetPackage};
    public static final int[] NAV_HOST_ATTRS = {R.attr.navGraph};
    public static final int[] NAV_INCLUDE_ATTRS = {R.attr.graph};
    public static final ViewBindings DEFAULT = new ViewBindings();
    public static final ViewBindings SHARED = new ViewBindings();
    public static final int[] SRC_ATTRS = {com.ralrolor.evvelin.R.attr.src};
    public static final int[] TEXT_APPEARANCE_ATTRS = {R.attr.textColor, R.attr.textSize};
    public static final v_2 UNLOCK_FAIL = new v_2("UNLOCK_FAIL");
    public static final v_2 LOCKED = new v_2("LOCKED");
    public static final v_2 UNLOCKED = new v_2("UNLOCKED");
    public static final b_2 EMPTY_LOCKED = new b_2(ViewBindings.LOCKED);
    public static final b_2 EMPTY_UNLOCKED = new b_2(ViewBindings.UNLOCKED);
    public static final ViewBindings SINGLETON = new ViewBindings();
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    public static final byte[][] EMPTY_BYTE_ARRAYS = new byte[0][];
    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];
    public static final float[][] XYZ_TO_CAT16 = {{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F},
            {-0.002079F, 0.048952F, 0.953127F}};
    public static final float[][] CAT16_TO_XYZ = {{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F},
            {-0.0158415F, -0.03412294F, 1.0499644F}};
    public static final float[] WHITE_POINT_D65 = {95.047F, 100.0F, 108.883F};
    public static final float[][] SRGB_TO_XYZ = {{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F},
            {0.01932141F, 0.11916382F, 0.9503448F}};
    public static final ViewBindings COMMON = new ViewBindings();
    public static final ViewBindings PRIMARY = new ViewBindings();

    public static final float contentAlpha(float highContrastAlpha, float lowContrastAlpha, g_2 composer) {
        composer.g(-1528360391);
        o_2$b composerCompanion = o_2.a_5;
        long contentColor = ((q_2) composer.o(s_2.a_5)).a;
        // When m() is true, highContrastAlpha is chosen only for content colours whose M value is
        // above 0.5. When it is false, only for those below 0.5. Exactly 0.5 always gets
        // lowContrastAlpha.
        float alpha = (((Colors) composer.o(m_2.a_5)).m() ? !(com.google.gson.internal.b_2.M(contentColor) > 0.5)
                : !(com.google.gson.internal.b_2.M(contentColor) < 0.5)) ? lowContrastAlpha : highContrastAlpha;
        composer.H();
        return alpha;
    }

    public static final f4.a_2 defaultCreationExtras(ViewModelStoreOwner owner) {
        d_2.B(owner, "owner");
        f4.a_2 defaultViewModelCreationExtras;
        // Owners that are not HasDefaultViewModelProviderFactory get the shared f4.a_2.a_3.b extras.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            defaultViewModelCreationExtras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            d_2.A(defaultViewModelCreationExtras, "{\n        owner.defaultV\u2026ModelCreationExtras\n    }");
        } else {
            defaultViewModelCreationExtras = f4.a_2.a_3.b;
        }
        return defaultViewModelCreationExtras;
    }

    public static final void resumeWithExceptionAndRethrow(pm.d_2 continuation, Throwable e) {
        try {
            // Always ends by throwing: e itself, or whatever resumeWith threw, rethrown unchecked.
            continuation.resumeWith(ResultKt.createFailure(e));
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void paintMultiParagraph(u1.e_2 multiParagraph, z0.o_2 canvas, z0.m_2 brush, float alpha, h0 shadow,
            TextDecoration decoration) {
        // The canvas is left translated by the total painted height.
        ArrayList paragraphInfos = multiParagraph.h;
        int size = paragraphInfos.size();
        for (int index = 0; index < size; index++) {
            h_2 paragraphInfo = (h_2) paragraphInfos.get(index);
            android.support.v4.media.b_2.p(paragraphInfo.a, canvas, brush, alpha, shadow, decoration, null, 32, null);
            // Move the canvas down by the painted paragraph's height
            canvas.c(0.0F, paragraphInfo.a.a());
        }
    }

    public static final ScrollObservationScope findById(List list, int id) {
        d_2.B(list, "<this>");
        int size = list.size();
        for (int index = 0; index < size; index++) {
            // The first match wins; gives null when none matches.
            if (((ScrollObservationScope) list.get(index)).g == id) {
                return (ScrollObservationScope) list.get(index);
            }
        }
        return null;
    }

    public static View findViewInChildren(View view, int id) {
        // The view's own id is never compared, only the subtrees of its children, searched in
        // child order.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int childCount = group.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View found = group.getChildAt(index).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static final p1.v_2 findClosestParent(p1.v_2 node, xm.l_2 predicate) {
        // Starts at node.r(), so node itself is never tested; gives null when no ancestor matches.
        for (p1.v_2 parent = node.r(); parent != null; parent = parent.r()) {
            if ((Boolean) predicate.invoke(parent)) {
                return parent;
            }
        }
        return null;
    }

    public static final String joinUserIds(List users) {
        d_2.B(users, "users");
        ArrayList list = new ArrayList<>(mm.m_2.F0(users, 10));
        Iterator iterator = users.iterator();
        while (iterator.hasNext()) {
            list.add(((User) iterator.next()).id);
        }
        // Ids are joined with "," and no spaces.
        return p.Z0(list, ",", null, null, null, 62);
    }

    public static final String formatDuration(long nanos) {
        // Rounds to the nearest unit, halves away from zero, and right-aligns in six characters.
        // Thresholds sit at 999.5 of the smaller unit so 1000 is never printed: 999_499 ns gives
        // "999 µs", 999_500 ns gives "  1 ms". The seconds suffix carries a trailing space so
        // every unit is two characters wide.
        return String.format("%6s", nanos <= -999500000L ? (nanos - 500000000) / 1000000000 + " s "
                : nanos <= -999500L ? (nanos - 500000) / 1000000 + " ms"
                : nanos <= 0L ? (nanos - 500) / 1000 + " \u00b5s"
                : nanos < 999500L ? (nanos + 500) / 1000 + " \u00b5s"
                : nanos < 999500000L ? (nanos + 500000) / 1000000 + " ms" : (nanos + 500000000) / 1000000000 + " s ");
    }

    // Walks the semantics tree from the front-most child back, recording each node's still uncovered bounds
    public static final void collectUncoveredNodes(Region region, s1.q_2 root, Map nodes, s1.q_2 node) {
        // Nodes are skipped when nothing is left uncovered, except the root. They are also skipped
        // when their layout node is unattached or unplaced, unless d is set.
        p1.v_2 layoutNode = node.c_5;
        boolean attached = layoutNode.y;
        int hasParent = 1;
        int notPlaced = attached && layoutNode.D() ? 0 : 1;
        if (region.isEmpty() && node.g != root.g || notPlaced != 0 && !node.d) {
            return;
        }
        c1_2 semanticsWrapper;
        // When f.h is set, the wrapper from G is preferred, falling back to node.a when G gives
        // null.
        if (node.f.h) {
            semanticsWrapper = com.google.gson.internal.b_2.G(node.c_5);
            if (semanticsWrapper == null) {
                semanticsWrapper = node.a;
            }
        } else {
            semanticsWrapper = node.a;
        }
        d_2.B(semanticsWrapper, "<this>");
        y0.d_2 touchBounds;
        computeBounds: {
            // An unattached wrapper yields empty bounds, so the node covers nothing.
            if (!semanticsWrapper.h().m) {
                touchBounds = y0.d_2.e;
            } else {
                k_2 config = semanticsWrapper.s();
                j_2 actions = j_2.a;
                if ((s1.l_2.a(config, j_2.c) != null ? 1 : 0) == 0) {
                    touchBounds = com.google.gson.internal.b_2.o(com.google.gson.internal.b_2.U(semanticsWrapper, 8));
                } else {
                    o0_2 wrapper = com.google.gson.internal.b_2.U(semanticsWrapper, 8);
                    if (wrapper.R()) {
                        n1.l_2 rootCoordinates = com.google.gson.internal.b_2.z(wrapper);
                        y0.b_2 rect = wrapper.z;
                        // The rect is cached in z and reused on later calls instead of allocating
                        // one each time.
                        if (rect == null) {
                            rect = new y0.b_2();
                            wrapper.z = rect;
                        }
                        // The rect is grown by the padding on every side around the wrapper's
                        // size. For a 100x40 wrapper with padding 8 by 4 it starts as (-8, -4,
                        // 108, 44).
                        long padding = wrapper.I0(wrapper.R0());
                        rect.a = -y0.f.e(padding);
                        rect.b = -y0.f.c(padding);
                        float width = wrapper.m0();
                        rect.c = y0.f.e(padding) + width;
                        float height = wrapper.k0();
                        rect.d = y0.f.c(padding) + height;
                        // Maps the rect up one wrapper at a time until the root coordinates. Once
                        // it becomes empty, the node gets empty bounds and the walk stops.
                        while (wrapper != rootCoordinates) {
                            wrapper.g1(rect, false, true);
                            if (rect.b()) {
                                touchBounds = y0.d_2.e;
                                break computeBounds;
                            }
                            wrapper = wrapper.o;
                            d_2.y(wrapper);
                        }
                        float left = rect.a;
                        float top = rect.b;
                        float right = rect.c;
                        float bottom = rect.d;
                        touchBounds = new y0.d_2(left, top, right, bottom);
                    } else {
                        touchBounds = y0.d_2.e;
                    }
                }
            }
        }
        Rect bounds = RectHelper_androidKt.toAndroidRect(touchBounds);
        Region nodeRegion = new Region();
        nodeRegion.set(bounds);
        int id = node.g;
        // The root is always stored under key -1 instead of its own id.
        if (id == root.g) {
            id = -1;
        }
        // op returns true only when the intersection with the uncovered region is non-empty.
        // nodeRegion then holds just the visible part.
        if (nodeRegion.op(region, nodeRegion, Region.Op.INTERSECT)) {
            Integer key = id;
            Rect regionBounds = nodeRegion.getBounds();
            d_2.A(regionBounds, "region.bounds");
            nodes.put(key, new SemanticsNodeWithAdjustedBounds(node, regionBounds));
            List children = node.e(false);
            // Children are visited last to first, so later children, drawn on top, claim their
            // area before earlier ones.
            for (int index = children.size() - 1; -1 < index; index--) {
                collectUncoveredNodes(region, root, nodes, (s1.q_2) children.get(index));
            }
            // Removes this node's bounds from the region after its children are done, so siblings
            // visited later get only what remains.
            region.op(bounds, region, Region.Op.REVERSE_DIFFERENCE);
        } else if (node.d) {
            s1.q_2 parent = node.g();
            p1.v_2 parentLayoutNode;
            if (parent == null || (parentLayoutNode = parent.c_5) == null || !parentLayoutNode.y) {
                hasParent = 0;
            }
            y0.d_2 parentBounds = hasParent != 0 ? parent.d() : new y0.d_2(0.0F, 0.0F, 10.0F, 10.0F);
            Integer key = id;
            Rect parentRect = RectHelper_androidKt.toAndroidRect(parentBounds);
            nodes.put(key, new SemanticsNodeWithAdjustedBounds(node, parentRect));
        } else if (id == -1) {
            Integer key = id;
            Rect regionBounds = nodeRegion.getBounds();
            d_2.A(regionBounds, "region.bounds");
            nodes.put(key, new SemanticsNodeWithAdjustedBounds(node, regionBounds));
        }
    }

    public static final LifecycleCoroutineScope getCoroutineScope(Lifecycle lifecycle) {
        d_2.B(lifecycle, "<this>");
        MainCoroutineDispatcher dispatcher;
        LifecycleCoroutineScopeImpl newScope;
        do {
            LifecycleCoroutineScopeImpl existing = (LifecycleCoroutineScopeImpl) lifecycle.a_5.get();
            if (existing != null) {
                return existing;
            }
            CompletableJob job = newSupervisorJob();
            Dispatchers dispatchers = Dispatchers.INSTANCE;
            dispatcher = n_2.a;
            MainCoroutineDispatcher immediate = dispatcher.r0();
            pm.f context = pm.f.a_2.a_3.c((Job) job, immediate);
            newScope = new LifecycleCoroutineScopeImpl(lifecycle, context);
        } while (!lifecycle.a_5.compareAndSet(null, newScope));
        // Launched only after compareAndSet succeeds, so a discarded scope never starts work.
        com.google.gson.internal.d_2.L(newScope, dispatcher.r0(), 0, new androidx.lifecycle.l_2(newScope, null), 2);
        return newScope;
    }

    public static final Date parseDate(String dateString, String pattern) {
        if (dateString != null) {
            // A new formatter is made per call because SimpleDateFormat keeps mutable state.
            // Locale.ENGLISH keeps month and day names fixed whatever the device locale. An
            // invalid pattern throws here, outside the try.
            DateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            try {
                // Null input and unparsable text both give null.
                return format.parse(dateString);
            } catch (Exception e) {
                e.getStackTrace();
            }
        }
        return null;
    }

    public static final String formatDate(Date date, String pattern) {
        String formatted = new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
        d_2.A(formatted, "simpleDateFormat.format(date)");
        return formatted;
    }

    public static final Drawable getDrawableOrThrow(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        if (drawable == null) {
            String message = "Invalid resource ID: " + resId;
            throw new IllegalStateException(message.toString());
        }
        return drawable;
    }

    // Turns entries like "Name <address>" into HTML with the address on its own coloured line
    public static final String formatEmails(List emails) {
        d_2.B(emails, "emails");
        StringBuilder builder = new StringBuilder();
        Iterator iterator = emails.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String email = (String) item;
            // Entries without "<" add nothing to the output.
            if (StringsKt.contains(email, "<", false)) {
                List parts = StringsKt.split(email, new String[]{"<"}, false, 0);
                builder.append((String) parts.get(0));
                builder.append("<br/>");
                String address = ((String) parts.get(1)).substring(0, ((String) parts.get(1)).length() - 1);
                d_2.A(address, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                builder.append("<font color=#3380F6>" + address + "</font>");
                // No break follows the last entry.
                if (index != emails.size() - 1) {
                    builder.append("<br/>");
                }
            }
            index = nextIndex;
        }
        String result = builder.toString();
        d_2.A(result, "formattedEmail.toString()");
        return result;
    }

    public static final String getStringByName(String aString, Context context, String defaultString) {
        d_2.B(aString, "aString");
        d_2.B(context, "context");
        d_2.B(defaultString, "defaultString");
        String packageName = context.getPackageName();
        d_2.A(packageName, "context.packageName");
        int identifier = context.getResources().getIdentifier(aString, "string", packageName);
        // getIdentifier returns 0 when no string resource has that name in this package, which
        // selects defaultString.
        return identifier != 0 ? context.getString(identifier) : defaultString;
    }

    public static final boolean hasFontAttributes(u1.o_2 style) {
        d_2.B(style, "<this>");
        return style.f != null || style.d != null || style.c != null;
    }

    public static final boolean isAndroidGetsocknameError(AssertionError e) {
        Logger logger = w_2.a;
        Throwable cause = e.getCause();
        boolean result = false;
        // True only when the error has a cause and its own message, not the cause's, contains
        // "getsockname failed".
        if (cause != null) {
            String message = e.getMessage();
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                result = true;
            }
        }
        return result;
    }

    public static boolean isAndroidRuntime() {
        boolean result = false;
        try {
            // Looked up by reflection so the check also runs where Android classes are absent. Any
            // lookup or call failure gives false, and so does a null main looper.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null) {
                result = true;
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {}
        return result;
    }

    // Shifts min and max sizes by the offsets, leaving unbounded maxima unbounded and clamping at zero
    public static final long offsetConstraints(long constraints, int horizontal, int vertical) {
        // Minima below zero become zero; for example min width 10 with horizontal -15 gives 0.
        int minWidth = i2.a_2.j(constraints) + horizontal;
        int maxHeight = 0;
        if (minWidth < 0) {
            minWidth = 0;
        }
        int maxWidth = i2.a_2.h(constraints);
        if (maxWidth != Integer.MAX_VALUE) {
            maxWidth += horizontal;
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        }
        int minHeight = i2.a_2.i(constraints) + vertical;
        if (minHeight < 0) {
            minHeight = 0;
        }
        int height = i2.a_2.g(constraints);
        // A max height that would go negative stays at 0, its initial value.
        if (height != Integer.MAX_VALUE) {
            height += vertical;
            if (height >= 0) {
                maxHeight = height;
            }
        } else {
            maxHeight = height;
        }
        // Both ends shift by the same offset and clamp at zero, so a valid input keeps max >= min
        // here.
        return createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int valid = 1;
        // Checks run in this order: widths ordered, heights ordered, then minima non-negative. The
        // first failure throws IllegalArgumentException.
        if ((maxWidth >= minWidth ? 1 : 0) == 0) {
            String message = "maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if ((maxHeight >= minHeight ? 1 : 0) == 0) {
            String message = "maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ")";
            throw new IllegalArgumentException(message.toString());
        }
        if ((minWidth < 0 || minHeight < 0 ? 0 : valid) == 0) {
            String message = "minWidth(" + minWidth + ") and minHeight(" + minHeight + ") must be >= 0";
            throw new IllegalArgumentException(message.toString());
        }
        return i2.a_2.b.b(minWidth, maxWidth, minHeight, maxHeight);
    }

    // Expands three-digit hex colours to six digits; null gives blue
    public static final int parseColor(String color) {
        if (color != null) {
            // A '#' followed by three hex digits is doubled, so "#1af" becomes "#11aaff". Other
            // short strings pass through unchanged, and Color.parseColor throws
            // IllegalArgumentException for anything it cannot read.
            if (color.length() < 6) {
                Pattern pattern = Pattern.compile("#([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])");
                d_2.A(pattern, "compile(pattern)");
                String expanded = pattern.matcher(color).replaceAll("#$1$1$2$2$3$3");
                d_2.A(expanded, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
                return Color.parseColor(expanded);
            }
            return Color.parseColor(color);
        }
        return -16776961;
    }

    public static final boolean shouldPrioritizeOver(o3_2 hint, o3_2 previous, v0_2 loadType) {
        d_2.B(hint, "<this>");
        // True when there is no previous hint, or previous is b and this hint is a. False when
        // this hint is b and previous is a. Otherwise true only when c or d differ, or previous's
        // a(loadType) is larger than this one's.
        return previous == null || previous instanceof o3_2.b_2 && hint instanceof o3_2.a_2 || (!(hint instanceof o3_2.b_2)
                || !(previous instanceof o3_2.a_2)) && (hint.c != previous.c || hint.d != previous.d
                || previous.a(loadType) > hint.a(loadType));
    }

    public static final g0 sink(File file, boolean append) {
        // Checked exceptions from opening the file are rethrown unchecked without being declared.
        try {
            Logger logger = w_2.a;
            d_2.B(file, "<this>");
            FileOutputStream stream = new FileOutputStream(file, append);
            return new OutputStreamSink(stream, new Timeout());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final g0 sink(Socket socket) throws IOException {
        Logger logger = w_2.a;
        // The same timeout object is given to the raw sink and to the wrapper around it.
        fo.h0 timeout = new fo.h0(socket);
        OutputStream outputStream = socket.getOutputStream();
        d_2.A(outputStream, "getOutputStream()");
        OutputStreamSink outputSink = new OutputStreamSink(outputStream, timeout);
        return new fo.b_2(timeout, outputSink);
    }

    public static g0 sink(File file) {
        Logger logger = w_2.a;
        // Overwrites existing content; appendingSink appends instead.
        return sink(file, false);
    }

    public static final Source source(File file) {
        // Checked exceptions from opening the file are rethrown unchecked without being declared.
        try {
            Logger logger = w_2.a;
            d_2.B(file, "<this>");
            return new InputStreamSource(new FileInputStream(file), Timeout.d);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final Source source(InputStream stream) {
        Logger logger = w_2.a;
        d_2.B(stream, "<this>");
        return new InputStreamSource(stream, new Timeout());
    }

    public static final long velocity(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        // x goes in the high 32 bits and y in the low 32. The mask stops a negative y's sign bits
        // from overwriting x.
        long packed = Float.floatToIntBits(y) & 0xffffffffL | xBits << 32;
        Velocity.Companion companion = Velocity.b;
        return packed;
    }

    public static final Source source(Socket socket) throws IOException {
        Logger logger = w_2.a;
        // The same timeout object is given to the raw source and to the wrapper around it.
        fo.h0 timeout = new fo.h0(socket);
        InputStream inputStream = socket.getInputStream();
        d_2.A(inputStream, "getInputStream()");
        InputStreamSource inputSource = new InputStreamSource(inputStream, timeout);
        return new fo.c_2(timeout, inputSource);
    }

    public static final boolean isVisible(s1.q_2 node) {
        k_2 config = node.f();
        s1.s_2 properties = s1.s_2.a_5;
        // True when the config has no value for s1.s_2.j.
        return s1.l_2.a(config, s1.s_2.j) == null;
    }

    public static final void startCoroutineCancellable(pm.d_2 continuation, pm.d_2 fatalCompletion) {
        try {
            // A failure while starting is reported to fatalCompletion and also rethrown to the
            // caller.
            androidx.activity.j_2.B(IntrinsicsKt.intercepted(continuation), lm.j_2.a, null);
            return;
        } catch (Throwable e) {
            fatalCompletion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    public static final boolean excludeLineAndPageGranularities(s1.q_2 node) {
        k_2 config = node.f;
        j_2 actions = j_2.a;
        boolean hasTextAction = config.j(j_2.i);
        boolean result = false;
        // A node with the j_2.i action whose l property is not TRUE is excluded at once.
        if (hasTextAction) {
            k_2 nodeConfig = node.f;
            s1.s_2 properties = s1.s_2.a_5;
            if (!d_2.v(s1.l_2.a(nodeConfig, s1.s_2.l), Boolean.TRUE)) {
                return true;
            }
        }
        // With no ancestor matching r_2.g the node is not excluded. With one, it is excluded
        // unless that ancestor's l property is TRUE.
        p1.v_2 ancestor = findClosestParent(node.c_5, r_2.g);
        if (ancestor == null) {
            return result;
        }
        c1_2 ancestorWrapper = com.google.gson.internal.b_2.H(ancestor);
        k_2 ancestorConfig;
        boolean ancestorFlagged;
        if (ancestorWrapper != null && (ancestorConfig = com.google.gson.internal.c_2.s(ancestorWrapper)) != null) {
            s1.s_2 properties = s1.s_2.a_5;
            ancestorFlagged = d_2.v(s1.l_2.a(ancestorConfig, s1.s_2.l), Boolean.TRUE);
        } else {
            ancestorFlagged = false;
        }
        if (ancestorFlagged) {
            return result;
        }
        return true;
    }

    public static void startCoroutineCancellable(xm.p block, Object receiver, pm.d_2 completion) {
        try {
            androidx.activity.j_2.B(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)), lm.j_2.a, null);
            return;
        } catch (Throwable e) {
            // A failure while starting is reported to completion and also rethrown to the caller.
            completion.resumeWith(ResultKt.createFailure(e));
            throw e;
        }
    }

    public static final Object trySendBlocking(t_2 channel, Object element) {
        // Tries C first and falls back to U only when C returns a h_2.b_2.
        Object result = channel.C(element);
        Object value;
        if (!(result instanceof kn.h_2.b_2)) {
            lm.j_2 unit = (lm.j_2) result;
            value = lm.j_2.a;
        } else {
            value = ((kn.h_2) com.google.gson.internal.d_2.U(new kn.i_2(channel, element, null))).a;
        }
        return value;
    }

    public static final boolean isRtl(s1.q_2 node) {
        return node.c_5.w == LayoutDirection.Rtl;
    }

    public static final boolean hasTextAction(s1.q_2 node) {
        k_2 config = node.f;
        j_2 actions = j_2.a;
        return config.j(j_2.i);
    }

    public static final void logTask(un.a_2 task, un.c_2 queue, String message) {
        Objects.requireNonNull(un.d_2.h);
        Logger logger = un.d_2.j;
        String queueName = queue.b;
        // Left-justifies the message in 22 columns so task names line up in the log.
        String padded = String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1));
        d_2.A(padded, "format(format, *args)");
        logger.fine(queueName + " " + padded + ": " + task.a);
    }

    public static final g0 appendingSink(File file) throws FileNotFoundException {
        Logger logger = w_2.a;
        d_2.B(file, "<this>");
        FileOutputStream stream = new FileOutputStream(file, true);
        return new OutputStreamSink(stream, new Timeout());
    }

    public static final BufferedSink buffer(g0 sink) {
        d_2.B(sink, "<this>");
        return new RealBufferedSink(sink);
    }

    public static final BufferedSource buffer(Source source) {
        d_2.B(source, "<this>");
        return new RealBufferedSource(source);
    }

    // Appends "SimpleName{identityHash", falling back to the last part of the full class name
    public static void appendShortClassTag(Object value, StringBuilder builder) {
        if (value == null) {
            builder.append("null");
        } else {
            String simpleName = value.getClass().getSimpleName();
            // Anonymous classes have an empty simple name, so the part after the last '.' is used:
            // "a.b.Outer$1" gives "Outer$1". A name with no dot, or a dot only at position 0, is
            // used whole.
            if (simpleName.length() <= 0) {
                simpleName = value.getClass().getName();
                int lastDot = simpleName.lastIndexOf(46);
                if (lastDot > 0) {
                    lastDot++;
                    simpleName = simpleName.substring(lastDot);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            // No closing brace is appended here.
            builder.append(Integer.toHexString(System.identityHashCode(value)));
        }
    }

    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        StringBuilder builder = new StringBuilder(length + length);
        for (int index = 0; index < length; index++) {
            // Two upper-case digits per byte, high nibble first: {0x0A, (byte) 0xFF} gives "0AFF".
            // Masking before the shift keeps negative bytes from indexing past the table.
            char[] digits = HEX_DIGITS_UPPER;
            builder.append(digits[(bytes[index] & 0xf0) >>> 4]);
            builder.append(digits[bytes[index] & 0xf]);
        }
        return builder.toString();
    }

    public static final void cancelConsumed(kn.q_2 channel, Throwable cause) {
        CancellationException cancellation = null;
        // A null cause cancels with null, a CancellationException is passed as is, and anything
        // else is wrapped with that cause.
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellation = (CancellationException) cause;
            }
            if (cancellation == null) {
                cancellation = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", cause);
            }
        }
        channel.c(cancellation);
    }

    public static final long constrainSize(long constraints, long size) {
        // Width is read from the high 32 bits of size and clamped to the min and max width; height
        // is clamped to the min and max height.
        return y5.a_2.h(RangesKt.coerceIn((int) (size >> 32), i2.a_2.j(constraints), i2.a_2.h(constraints)),
                RangesKt.coerceIn(IntSize.b(size), i2.a_2.i(constraints), i2.a_2.g(constraints)));
    }

    @Override
    public Object a() {
        c2_2 registry = d2_2.c;
        return p8.h.a().h();
    }

    @Override
    public void f(nf.g_2 task) {
        // On failure, l() is called and no token is stored.
        if (!task.q()) {
            task.l();
            return;
        }
        String token = (String) task.m();
        g9.a_2.INSTANCE.B("ft_fcm_token", token);
    }

    @Override
    public Object g(Object item) {
        return Integer.valueOf(((f0_2) item).d());
    }

    @Override
    public Object n(JsonReader reader, float scale) throws IOException {
        int token = reader.l();
        int isArray = 1;
        // When l() returns 1, the pair is read between a() and c(); otherwise the values are read
        // bare.
        if (token != 1) {
            isArray = 0;
        }
        if (isArray != 0) {
            reader.a();
        }
        float x = (float) reader.g();
        float y = (float) reader.g();
        // Values after the second are skipped.
        while (reader.e()) {
            reader.q();
        }
        if (isArray != 0) {
            reader.c();
        }
        // Each value is a percentage of scale: [50, 25] with scale 2 gives (1.0, 0.5).
        return new ScaleXY(x / 100.0F * scale, y / 100.0F * scale);
    }

    @Override
    public nf.g_2 p(Object value) {
        BaseBundle bundle = (Bundle) value;
        int code = zd.c_2.h;
        // A bundle containing "google.messenger" completes with null instead of the bundle, and a
        // null bundle completes with null too.
        return (bundle != null && bundle.containsKey("google.messenger") ? 1 : 0) != 0 ? nf.j_2.e(null)
                : nf.j_2.e(bundle);
    }

    public static final int constrainHeight(long constraints, int height) {
        return RangesKt.coerceIn(height, i2.a_2.i(constraints), i2.a_2.g(constraints));
    }

    public static final int constrainWidth(long constraints, int width) {
        return RangesKt.coerceIn(width, i2.a_2.j(constraints), i2.a_2.h(constraints));
    }

    // Converts milliseconds to nanoseconds, saturating at Long.MAX_VALUE
    public static final long delayToNanos(long millis) {
        // 9223372036854 is Long.MAX_VALUE divided by 1_000_000, rounded down, so any larger input
        // would overflow the multiplication. Zero and negative delays give 0.
        return millis > 0L ? millis >= 9223372036854L ? Long.MAX_VALUE : 1000000L * millis : 0L;
    }

    public static final float disabledAlpha(g_2 composer) {
        composer.g(621183615);
        o_2$b composerCompanion = o_2.a_5;
        // Passing 0.38 for both ends makes the result independent of contrast.
        float alpha = contentAlpha(0.38F, 0.38F, composer);
        composer.H();
        return alpha;
    }

    public static final float highAlpha(g_2 composer) {
        composer.g(629162431);
        o_2$b composerCompanion = o_2.a_5;
        float alpha = contentAlpha(1.0F, 0.87F, composer);
        composer.H();
        return alpha;
    }

    public static final float mediumAlpha(g_2 composer) {
        composer.g(1999054879);
        o_2$b composerCompanion = o_2.a_5;
        float alpha = contentAlpha(0.74F, 0.6F, composer);
        composer.H();
        return alpha;
    }

    public static final nn.t_2 getSegment(Object value) {
        // Throws when value is the a9.a_2.V marker; anything else is cast.
        if (value == a9.a_2.V) {
            throw new IllegalStateException("Does not contain segment".toString());
        }
        return (nn.t_2) value;
    }

    public static int argbFromLstar(float lstar) {
        // Values below 1 return opaque black and values above 99 opaque white without conversion.
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        // Converts CIE L* to relative luminance: above L* 8 the cube of fy, below it the linear
        // segment with kappa 903.2963. For L* 50, fy is 66/116, about 0.569, so Y is about 0.1842
        // before scaling by the white point's 100.
        float yNormalized = (lstar > 8.0F ? 1 : 0) != 0 ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        int cubeExceedsEpsilon;
        if (cube > 0.008856452F) {
            cubeExceedsEpsilon = 1;
        } else {
            cubeExceedsEpsilon = 0;
        }
        // X and Z use the same fy as Y, so the result is a neutral grey on the D65 white point.
        // 0.008856452 is the CIE epsilon.
        float xNormalized = cubeExceedsEpsilon != 0 ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zNormalized = cubeExceedsEpsilon == 0 ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] whitePoint = WHITE_POINT_D65;
        return z2.a_2.a(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2]);
    }

    public static float linearized(int rgbComponent) {
        // Undoes the sRGB transfer curve and scales to 0..100: 0 gives 0, 128 about 21.6, 255
        // gives 100.
        float normalized = rgbComponent / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F
                : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    // Bits 2 and 8 of the mask leave the corresponding maximum unbounded
    public static long createDefaultConstraints(int maxWidth, int maxHeight, int mask) {
        // For example, mask 2 with maxWidth 300 gives widths 0..Integer.MAX_VALUE. Minima are
        // always 0.
        return createConstraints(0, (mask & 2) != 0 ? Integer.MAX_VALUE : maxWidth, 0,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxHeight);
    }

    public static final long intOffset(int x, int y) {
        IntOffset.Companion companion = IntOffset.b;
        // Same packing as velocity: x=1, y=-1 gives 0x00000001FFFFFFFF.
        return y & 0xffffffffL | (long) x << 32;
    }

    public static qn.c_2 newMutex() {
        return new qn.d_2(false);
    }

    public static CompletableJob newSupervisorJob() {
        return new u1_2(null);
    }

    public static float midToneY() {
        // Same cube as argbFromLstar at L* 50: (66/116)^3 * 100, about 18.42.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    public static int toOneBasedIndex(int value) {
        // Maps 0..4 to 1..5; every other value, negatives included, gives 0.
        if (value != 0) {
            if (value != 1) {
                if (value != 2) {
                    if (value != 3) {
                        if (value != 4) {
                            return 0;
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    public static int clamp(int value, int min, int max) {
        // min is checked first, so when min > max the result is always min or max.
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    @Override
    public boolean b(Object first, Object second) {
        // Always false, whatever the arguments.
        return false;
    }

    @Override
    public void c(u0_2.a_2 slotIds) {
        d_2.B(slotIds, "slotIds");
        slotIds.clear();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type only lets callers write throw sneakyThrow(...); this
        // never returns.
        throw (T) thrown;
    }
}
