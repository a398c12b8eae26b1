/*
 * Fills a LazyColumn in five parts: a header item, one row per entry of firstItems, a second
 * header, one row per entry of secondItems, and a closing item. Each row section registers an
 * interval with its own key factory, type provider and row composable. Both row sections share the
 * onConfirm callback. The first header receives all of the screen's states, while the rows receive
 * only their list and the callback.
 */
package app.auth3;

import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.auth2.LambdaDispatcher;
import app.keys.ListKeyProvider;
import app.safe.support.ItemsFactory;
import api.Catalog;
import autofill.ItemIndexAccessor;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ListContent implements Function1 {
    /**
     * Used for the first row section and also passed to the first header, so both work on the same
     * list instance.
     */
    public final ArrayList firstItems;
    public final List secondItems;
    public final Palette palette;
    public final Catalog catalog;
    public final VaultState vaultState;
    public final VaultManager vaultManager;
    public final androidx.compose.runtime.MutableState searchState;
    public final androidx.compose.runtime.MutableState categoryState;
    public final androidx.compose.runtime.MutableState folderState;
    public final androidx.compose.runtime.MutableState expandedState;
    public final Function1 onConfirm;

    public ListContent(ArrayList firstItems, List secondItems, Palette palette, Catalog catalog, VaultState vaultState, VaultManager vaultManager, androidx.compose.runtime.MutableState searchState, androidx.compose.runtime.MutableState categoryState, androidx.compose.runtime.MutableState folderState, androidx.compose.runtime.MutableState expandedState, Function1 onConfirm) {
        this.firstItems = firstItems;
        this.secondItems = secondItems;
        this.palette = palette;
        this.catalog = catalog;
        this.vaultState = vaultState;
        this.vaultManager = vaultManager;
        this.searchState = searchState;
        this.categoryState = categoryState;
        this.folderState = folderState;
        this.expandedState = expandedState;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver of the LazyColumn. The order of the item and interval calls below is the
        // order in which entries appear in the list.
        androidx.compose.foundation.lazy.LazyListIntervalContent lazyColumn = (androidx.compose.foundation.lazy.LazyListIntervalContent) obj;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        final ArrayList arrayList = this.firstItems;
        final VaultManager vaultManager = this.vaultManager;
        final androidx.compose.runtime.MutableState folderState = this.folderState;
        final androidx.compose.runtime.MutableState expandedState = this.expandedState;
        final Palette palette = this.palette;
        final Catalog catalog = this.catalog;
        final VaultState vaultState = this.vaultState;
        final androidx.compose.runtime.MutableState searchState = this.searchState;
        final androidx.compose.runtime.MutableState categoryState = this.categoryState;
        VaultItemContent header = new VaultItemContent(palette, catalog, vaultState, arrayList, vaultManager, searchState, categoryState, folderState, expandedState);
        lazyColumn.item(null, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-58338952, header, true));
        LambdaDispatcher keyFunction = new LambdaDispatcher(10);
        // The size is read once, at registration, and this interval covers exactly that many rows.
        int size = arrayList.size();
        ItemsFactory keyFactory = new ItemsFactory(keyFunction, 27, arrayList);
        ListKeyProvider typeProvider = new ListKeyProvider(3, arrayList);
        Function1 confirm = this.onConfirm;
        // The last argument chooses the row variant for the first list; the second section passes
        // 1.
        CategoryItemsContent rows = new CategoryItemsContent(arrayList, (kotlin.jvm.functions.Function1) confirm, 0);
        androidx.compose.runtime.internal.ComposableLambdaImpl rowContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, rows, true);
        b2.m_2 interval = new b2.m_2(keyFactory, typeProvider, rowContent);
        // Both row sections are added to this same interval list, so the second section's indices
        // continue after the first section and the second header.
        D.O_2 intervals = lazyColumn.a;
        intervals.a(size, interval);
        final List list = this.secondItems;
        VersionInfoLambda secondHeader = new VersionInfoLambda(1, list);
        lazyColumn.item(null, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(1320613935, secondHeader, true));
        LambdaDispatcher secondKeyFunction = new LambdaDispatcher(11);
        int secondSize = list.size();
        ItemsFactory secondKeyFactory = new ItemsFactory(secondKeyFunction, 28, list);
        ItemIndexAccessor secondTypeProvider = new ItemIndexAccessor(2, list);
        CategoryItemsContent secondRows = new CategoryItemsContent(list, (kotlin.jvm.functions.Function1) confirm, 1);
        androidx.compose.runtime.internal.ComposableLambdaImpl secondRowContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, secondRows, true);
        intervals.a(secondSize, new b2.m_2(secondKeyFactory, secondTypeProvider, secondRowContent));
        // A shared static item from ItemLambdas comes after both sections and ends the list.
        lazyColumn.item(null, null, ItemLambdas.itemLambda);
        return Unit.INSTANCE;
    }
}
