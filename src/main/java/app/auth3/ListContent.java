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

/**
 * Fills a LazyColumn in five steps: a header, one row per firstItems entry, a second header, one
 * row per secondItems entry, then ItemLambdas.itemLambda.
 */
public final class ListContent implements Function1 {
    public final ArrayList firstItems;
    public final List secondItems;
    public final Palette palette;
    public final Catalog catalog;
    public final VaultState dataHolder;
    public final VaultManager AuthenticatorConfig;
    public final androidx.compose.runtime.MutableState _SUPPLIERS;
    public final androidx.compose.runtime.MutableState newAccount;
    public final androidx.compose.runtime.MutableState onError;
    public final androidx.compose.runtime.MutableState fourthState;
    public final Function1 onConfirm;

    public ListContent(ArrayList arrayList, List list, Palette palette, Catalog catalog, VaultState vaultState, VaultManager vaultManager, androidx.compose.runtime.MutableState menuState, androidx.compose.runtime.MutableState menuState2, androidx.compose.runtime.MutableState menuState3, androidx.compose.runtime.MutableState menuState4, Function1 authExtra) {
        this.firstItems = arrayList;
        this.secondItems = list;
        this.palette = palette;
        this.catalog = catalog;
        this.dataHolder = vaultState;
        this.AuthenticatorConfig = vaultManager;
        this._SUPPLIERS = menuState;
        this.newAccount = menuState2;
        this.onError = menuState3;
        this.fourthState = menuState4;
        this.onConfirm = authExtra;
    }

    @Override
    public final Object invoke(Object obj) {
        C.h_2 LazyColumn = (C.h_2) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        final ArrayList arrayList = this.firstItems;
        final VaultManager vaultManager = this.AuthenticatorConfig;
        final androidx.compose.runtime.MutableState menuState = this.onError;
        final androidx.compose.runtime.MutableState menuState2 = this.fourthState;
        final Palette palette = this.palette;
        final Catalog catalog = this.catalog;
        final VaultState vaultState = this.dataHolder;
        final androidx.compose.runtime.MutableState menuState3 = this._SUPPLIERS;
        final androidx.compose.runtime.MutableState menuState4 = this.newAccount;
        VaultItemContent header = new VaultItemContent(palette, catalog, vaultState, arrayList, vaultManager, menuState3, menuState4, menuState, menuState2);
        // The sections below are added in a fixed sequence. Keep the header call before the first
        // interval.
        C.h_2.a(LazyColumn, new X.a_2(-58338952, header, true));
        LambdaDispatcher keyFunction = new LambdaDispatcher(10);
        // The row count is taken at this moment. It is registered together with key, type and row
        // providers that all hold this same arrayList.
        int size = arrayList.size();
        // The first list uses ItemsFactory code 27 with LambdaDispatcher 10. The second uses 28
        // with 11.
        ItemsFactory keyFactory = new ItemsFactory(keyFunction, 27, arrayList);
        ListKeyProvider typeProvider = new ListKeyProvider(3, arrayList);
        Function1 confirm = this.onConfirm;
        // The last argument, 0 here and 1 for the second list, is the only difference between the
        // two row builders apart from their list.
        CategoryItemsContent rows = new CategoryItemsContent(arrayList, (kotlin.jvm.functions.Function1) confirm, 0);
        // Both row lambdas use the same numeric key.
        X.a_2 rowContent = new X.a_2(-632812321, rows, true);
        b2.m_2 interval = new b2.m_2(keyFactory, typeProvider, rowContent);
        D.O_2 intervals = LazyColumn.a;
        intervals.a(size, interval);
        // Both sections share the onConfirm callback.
        final List list = this.secondItems;
        VersionInfoLambda versionInfo = new VersionInfoLambda(1, list);
        C.h_2.a(LazyColumn, new X.a_2(1320613935, versionInfo, true));
        LambdaDispatcher keyFunction2 = new LambdaDispatcher(11);
        int size2 = list.size();
        ItemsFactory keyFactory2 = new ItemsFactory(keyFunction2, 28, list);
        ItemIndexAccessor typeProvider2 = new ItemIndexAccessor(2, list);
        CategoryItemsContent rows2 = new CategoryItemsContent(list, (kotlin.jvm.functions.Function1) confirm, 1);
        X.a_2 rowContent2 = new X.a_2(-632812321, rows2, true);
        intervals.a(size2, new b2.m_2(keyFactory2, typeProvider2, rowContent2));
        C.h_2.a(LazyColumn, ItemLambdas.itemLambda);
        return Unit.INSTANCE;
    }
}
