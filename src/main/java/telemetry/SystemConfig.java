/*
 * Bundles device, environment, app and instance facts with an optional user email and comment into
 * one immutable value. The mask constructor serves decoding: bits 0 to 3 must all be set, and bits
 * 4 and 5 decide whether the user fields are kept or nulled. The plain constructor builds a value
 * from the four parts and leaves both user fields null. equals, hashCode and toString cover all
 * six fields.
 */
package telemetry;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class SystemConfig {
	public static final SystemConfigCompanion Companion = new SystemConfigCompanion();
	public final Device device;
	public final Environment environment;
	public final App app;
	public final Instance instance;
	public final String userEmail;
	public final String userComment;

	public SystemConfig(int seen1, Device device, Environment environment, App app, Instance instance, String userEmail, String userComment) {
		super();
		// The first four fields are required.
		if ((seen1 & 15) != 15) {
			// With seen1 = 7, 7 & 15 = 7 rather than 15, so element 3 is reported missing and this
			// throws. With seen1 = 0x17 = 23 the check passes, userEmail is kept and userComment
			// becomes null.
			PluginExceptionsKt.throwMissingFieldException(seen1, 15, SystemConfigSerializer.INSTANCE.getDescriptor());
		}
		this.device = device;
		this.environment = environment;
		this.app = app;
		this.instance = instance;
		if ((seen1 & 16) == 0) {
			this.userEmail = null;
		}
		else {
			this.userEmail = userEmail;
		}
		if ((seen1 & 32) == 0) {
			this.userComment = null;
		}
		else {
			this.userComment = userComment;
		}
	}

	public SystemConfig(Device device, Environment environment, App app, Instance instance) {
		super();
		this.device = device;
		this.environment = environment;
		this.app = app;
		this.instance = instance;
		this.userEmail = null;
		this.userComment = null;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SystemConfig)) {
			return false;
		}
		SystemConfig o = (SystemConfig)other;
		if (!Intrinsics.areEqual(this.device, o.device)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.environment, o.environment)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.app, o.app)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.instance, o.instance)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.userEmail, o.userEmail)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.userComment, o.userComment)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result;
		// The four required parts are hashed without null checks. The user fields add 0 when null,
		// and each step multiplies by 31 as in App.
		int v = (((this.device.hashCode() * 0x1F + this.environment.hashCode()) * 0x1F + this.app.hashCode()) * 0x1F + this.instance.hashCode()) * 0x1F;
		if(this.userEmail == null) {
			result = 0;
		}
		else {
			result = this.userEmail.hashCode();
		}
		int v1 = (v + result) * 0x1F;
		return v1 + (this.userComment == null ? 0 : this.userComment.hashCode());
	}

	@Override
	public String toString() {
		return "SystemConfig(device=" + this.device + ", environment=" + this.environment + ", app=" + this.app + ", instance=" + this.instance + ", userEmail=" + this.userEmail + ", userComment=" + this.userComment + ")";
	}
}
