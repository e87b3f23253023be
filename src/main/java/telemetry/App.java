/*
 * Holds one application's package metadata as an immutable value that kotlinx.serialization reads
 * and writes through AppSerializer. The mask constructor is the decode path: AppSerializer
 * collects elements, records which ones arrived in a bit mask, and hands both here, where each
 * absent optional field falls back to null or false. The plain constructor builds values directly
 * and leaves releaseDate and changelog null. equals, hashCode and toString all cover the same
 * eleven fields in declaration order.
 */
package telemetry;

import java.util.List;

import app.cards.ServiceFactory;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class App {
	/**
	 * Its serializer() returns AppSerializer, the entry point for encoding and decoding App.
	 */
	public static final AppCompanion Companion;
	public final String packageName;
	public final String displayName;
	public final String versionName;
	public final Long versionCode;
	public final Integer minSdkLevel;
	public final Integer targetSdkLevel;
	public final boolean isDebuggable;
	public final List signatures;
	public final String downloadUrl;
	public final String releaseDate;
	public final List changelog;
	// Serializers for the list fields, created on first use.
	public static final Lazy[] childSerializers;

	static {
		Companion = new AppCompanion();
		// Slots follow element indexes, and only 7 (signatures) and 10 (changelog) are filled;
		// AppSerializer reads only those two. PUBLICATION mode lets concurrent first calls each
		// run the factory, but every caller then sees the one value that was stored first.
		childSerializers = new Lazy[]{null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(27)), null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(28))};
	}

	/**
	 * Bit i of seen marks element i as present in the decoded input, in descriptor order. For
	 * example, seen = 0x45 (bits 0, 2 and 6) keeps packageName, versionName and isDebuggable and
	 * nulls every other optional field.
	 */
	public App(int seen, String packageName, String displayName, String versionName, Long versionCode, Integer minSdkLevel, Integer targetSdkLevel, boolean isDebuggable, List signatures, String downloadUrl, String releaseDate, List changelog) {
		super();
		// Only the package name is required.
		if ((seen & 1) != 1) {
			// Reached when bit 0 is clear, for instance seen = 6. It reports the missing element
			// through the descriptor and throws, so the assignments below do not run.
			PluginExceptionsKt.throwMissingFieldException(seen, 1, AppSerializer.INSTANCE.getDescriptor());
		}
		this.packageName = packageName;
		if ((seen & 2) == 0) {
			this.displayName = null;
		}
		else {
			this.displayName = displayName;
		}
		if ((seen & 4) == 0) {
			this.versionName = null;
		}
		else {
			this.versionName = versionName;
		}
		if ((seen & 8) == 0) {
			this.versionCode = null;
		}
		else {
			this.versionCode = versionCode;
		}
		if ((seen & 16) == 0) {
			this.minSdkLevel = null;
		}
		else {
			this.minSdkLevel = minSdkLevel;
		}
		if ((seen & 0x20) == 0) {
			this.targetSdkLevel = null;
		}
		else {
			this.targetSdkLevel = targetSdkLevel;
		}
		if ((seen & 0x40) == 0) {
			// False is this field's default, which matches the test AppSerializer uses to skip
			// writing it.
			this.isDebuggable = false;
		}
		else {
			this.isDebuggable = isDebuggable;
		}
		if ((seen & 0x80) == 0) {
			this.signatures = null;
		}
		else {
			this.signatures = signatures;
		}
		if ((seen & 0x100) == 0) {
			this.downloadUrl = null;
		}
		else {
			this.downloadUrl = downloadUrl;
		}
		if ((seen & 0x200) == 0) {
			this.releaseDate = null;
		}
		else {
			this.releaseDate = releaseDate;
		}
		if ((seen & 0x400) == 0) {
			this.changelog = null;
		}
		else {
			this.changelog = changelog;
		}
	}

	/**
	 * There is no presence mask here, so every passed argument is stored as given, including
	 * nulls.
	 */
	public App(String packageName, String displayName, String versionName, Long versionCode, Integer minSdkLevel, Integer targetSdkLevel, boolean isDebuggable, List signatures, String downloadUrl) {
		super();
		this.packageName = packageName;
		this.displayName = displayName;
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.minSdkLevel = minSdkLevel;
		this.targetSdkLevel = targetSdkLevel;
		this.isDebuggable = isDebuggable;
		this.signatures = signatures;
		this.downloadUrl = downloadUrl;
		this.releaseDate = null;
		this.changelog = null;
	}

	/**
	 * Concatenation prints a null versionName as the text null. A packageName of "a.b" with
	 * versionName "1.2" gives "a.b (1.2)".
	 */
	public final String nameWithVersion() {
		return this.packageName + " (" + this.versionName + ")";
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof App)) {
			return false;
		}
		App o = (App)other;
		if (!Intrinsics.areEqual(this.packageName, o.packageName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.displayName, o.displayName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.versionName, o.versionName)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.versionCode, o.versionCode)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.minSdkLevel, o.minSdkLevel)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.targetSdkLevel, o.targetSdkLevel)) {
			return false;
		}
		if (this.isDebuggable != o.isDebuggable) {
			return false;
		}
		if (!Intrinsics.areEqual(this.signatures, o.signatures)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.downloadUrl, o.downloadUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.releaseDate, o.releaseDate)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.changelog, o.changelog)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds each field in with multiplier 31. Null fields add 0, and the flag adds 1231 or
		// 1237 as Boolean.hashCode does. packageName is hashed without a null check.
		int v = (((((((((this.packageName.hashCode() * 0x1F + (this.displayName == null ? 0 : this.displayName.hashCode())) * 0x1F + (this.versionName == null ? 0 : this.versionName.hashCode())) * 0x1F + (this.versionCode == null ? 0 : this.versionCode.hashCode())) * 0x1F + (this.minSdkLevel == null ? 0 : this.minSdkLevel.hashCode())) * 0x1F + (this.targetSdkLevel == null ? 0 : this.targetSdkLevel.hashCode())) * 0x1F + (this.isDebuggable ? 1231 : 1237)) * 0x1F + (this.signatures == null ? 0 : this.signatures.hashCode())) * 0x1F + (this.downloadUrl == null ? 0 : this.downloadUrl.hashCode())) * 0x1F + (this.releaseDate == null ? 0 : this.releaseDate.hashCode())) * 0x1F;
		return v + (this.changelog == null ? 0 : this.changelog.hashCode());
	}

	@Override
	public String toString() {
		return "App(packageName=" + this.packageName + ", displayName=" + this.displayName + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", minSdkLevel=" + this.minSdkLevel + ", targetSdkLevel=" + this.targetSdkLevel + ", isDebuggable=" + this.isDebuggable + ", signatures=" + this.signatures + ", downloadUrl=" + this.downloadUrl + ", releaseDate=" + this.releaseDate + ", changelog=" + this.changelog + ")";
	}
}
