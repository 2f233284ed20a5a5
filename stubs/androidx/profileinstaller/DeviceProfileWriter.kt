// Stand-in for androidx.profileinstaller's DeviceProfileWriter: the result callback PIA's kind 0 forwards to.
package androidx.profileinstaller

class DeviceProfileWriter {
    companion object {
        @JvmStatic fun a(writer: DeviceProfileWriter?, code: Int, data: Any?) {}
    }
}
