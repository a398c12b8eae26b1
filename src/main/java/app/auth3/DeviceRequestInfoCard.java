/*
 * Renders the body of a card that describes a device request: three label/value rows for the
 * device, its truncated IP address and its age, separated by dividers. The age is computed from a
 * shared MutableState holding the current time, which is read during composition, so a change to
 * that state recomposes the card. DetailRow lays out one row with the label on the left and the
 * value on the right.
 */
package app.auth3;

import api.DeviceRequest;
import app.auth.AuthUtils;
import app.safe.support.AppHelpers;
import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRequestInfoCard implements Function3 {
	public final DeviceRequest request;
	public final boolean portal;
	public final Palette colors;
	/**
	 * Holds the current time in milliseconds as a Number; it is read during composition to compute
	 * the age.
	 */
	public final androidx.compose.runtime.MutableState nowState;

	public DeviceRequestInfoCard(DeviceRequest request, boolean portal, Palette colors, androidx.compose.runtime.MutableState nowState) {
		this.request = request;
		this.portal = portal;
		this.colors = colors;
		this.nowState = nowState;
	}

	/**
	 * Emits one layout node by hand: a full-width row padded by 16 and 13, with SpaceBetween
	 * arrangement, the label in colors.doux and the value in colors.texte, both at 14 sp from
	 * Typography.large.
	 */
	public static final void DetailRow(Palette colors, String label, String value, androidx.compose.runtime.ComposerImpl composer) {
		composer.startReplaceGroup(1098636920);
		androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
		androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 16, 13);
		androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.Top, composer, 6);
		int groupKey = composer.compoundKeyHash;
		androidx.compose.runtime.CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
		androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
		androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
		kotlin.jvm.functions.Function0 setter = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
		composer.startReusableNode();
		// A new node is created on first insertion; on recomposition the existing node is reused
		// and only its properties are updated.
		if (composer.inserting) {
			composer.createNode(setter);
		} else {
			composer.useNode();
		}
		androidx.compose.runtime.Updater.set(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy);
		androidx.compose.runtime.Updater.set(composer, node, androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap);
		kotlin.jvm.functions.Function2 block = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
		// The composite key hash is written only on insertion or when it differs from the
		// remembered value.
		if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), groupKey)) {
			generators.a_2.g(groupKey, composer, groupKey, block);
		}
		androidx.compose.runtime.Updater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.setModifier);
		androidx.compose.ui.text.TextStyle title = Typography.large;
		SafeUtils.text(label, app.text.bidi.TextStyleSpec.copy(title, 0L, AuthUtils.sp(14), null, null, 0L, 0L, null, null, 16777213), colors.doux, null, 0, null, null, null, composer, 6, 248);
		androidx.compose.ui.text.TextStyle valueStyle = app.text.bidi.TextStyleSpec.copy(title, 0L, AuthUtils.sp(14), null, null, 0L, 0L, null, null, 16777213);
		androidx.compose.ui.Modifier spacer = androidx.compose.foundation.layout.PaddingKt.padding$default(companion, 12, 0.0F, 0.0F, 0.0F, 14);
		T0.g_2 icon = new T0.g_2(6);
		SafeUtils.text(value, valueStyle, colors.texte, spacer, 0, icon, null, null, composer, 3072, 208);
		// The first end closes the reusable node and the second closes the replace group opened at
		// the top; the order must mirror the starts.
		composer.end(true);
		composer.end(false);
	}

	@Override
	public final Object invoke(Object scope, Object composerObj, Object changedObj) {
		androidx.compose.foundation.layout.ColumnScopeInstance cardScope = (androidx.compose.foundation.layout.ColumnScopeInstance) scope;
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		int intValue = ((Number) changedObj).intValue();
		Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
		// When the bits masked by 0x11 equal exactly 16 and the composer is skipping, the previous
		// output is kept and the body is skipped.
		if ((intValue & 0x11) == 16 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			String ellipsis = "…";
			DeviceRequest summary = this.request;
			String valueText;
			if (summary != null) {
				String name = summary.label;
				// An empty label shows as a dash, and portal requests get a suffix, so "Phone"
				// becomes "Phone · portail". Without a request every row shows an ellipsis.
				String shownName = name.length() == 0 ? "—" : name;
				String portalSuffix = this.portal ? " · portail" : "";
				valueText = shownName + portalSuffix;
				if (valueText == null) {
					valueText = "…";
				}
			} else {
				valueText = "…";
			}
			Palette palette = this.colors;
			DetailRow(palette, "Appareil", valueText, composer);
			SafeUtils.Divider(0, composer);
			DetailRow(palette, "Adresse IP (tronquée)", summary != null ? summary.origin : "…", composer);
			SafeUtils.Divider(0, composer);
			if (summary != null) {
				// The age is in whole seconds, clamped at zero. For example, a now of 125400 and a
				// createdAt of 120000 give 5400 / 1000 = 5, shown as "5 s", while a clock behind
				// createdAt gives "0 s".
				String elapsed = AppHelpers.maxLong((((Number) this.nowState.getValue()).longValue() - summary.createdAt) / 1000, 0L) + " s";
				if (elapsed != null) {
					ellipsis = elapsed;
				}
			}
			DetailRow(palette, "Il y a", ellipsis, composer);
		}
		return Unit.INSTANCE;
	}
}
