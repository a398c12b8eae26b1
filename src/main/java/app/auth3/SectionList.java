/*
 * Builds LazyColumn content whose header and rows are built from the same list, palette and
 * message state. As a result, the header and every CodeRowContent row work with one shared message
 * state.
 */
package app.auth3;

import com.valdalia.safe.MainActivity;

import app.auth2.VaultManager;
import app.safe.support.ItemsFactory;
import app.auth2.LambdaDispatcher;
import autofill.ItemIndexAccessor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a LazyColumn with a ClipboardCardContent header, then one CodeRowContent row per entry
 * of items.
 */
public final class SectionList implements Function1 {
    public final List items;
    public final Palette palette;
    public final androidx.compose.runtime.MutableState message;
    public final MainActivity activity;
    public final VaultManager vault;

    public SectionList(androidx.compose.runtime.MutableState message, MainActivity mainActivity, VaultManager vaultManager, List items, Palette palette) {
        this.items = items;
        this.palette = palette;
        this.message = message;
        this.activity = mainActivity;
        this.vault = vaultManager;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListIntervalContent lazyColumn = (androidx.compose.foundation.lazy.LazyListIntervalContent) obj;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        final Palette palette = this.palette;
        final List list = this.items;
        final androidx.compose.runtime.MutableState message = this.message;
        // The header and the rows are built with the same palette, list and message.
        ClipboardCardContent header = new ClipboardCardContent(palette, list, message, 1);
        lazyColumn.item(null, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1119414177, header, true));
        // The row keys, content types and row count all come from the same list, so they stay
        // consistent within this call.
        LambdaDispatcher keyFunction = new LambdaDispatcher(13);
        int size = list.size();
        ItemsFactory keyFactory = new ItemsFactory(keyFunction, 26, list);
        ItemIndexAccessor typeProvider = new ItemIndexAccessor(1, list);
        VaultManager vaultManager = this.vault;
        MainActivity mainActivity = this.activity;
        CodeRowContent rows = new CodeRowContent(message, mainActivity, vaultManager, list, palette);
        androidx.compose.runtime.internal.ComposableLambdaImpl rowContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, rows, true);
        b2.m_2 interval = new b2.m_2(keyFactory, typeProvider, rowContent);
        // Registers size rows after the header. The count read above is the number of rows this
        // interval covers.
        lazyColumn.a.a(size, interval);
        return Unit.INSTANCE;
    }
}
