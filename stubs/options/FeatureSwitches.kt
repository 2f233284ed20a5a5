// Stand-in for Crashlytics' feature switches in its default settings.
package options

class FeatureSwitches(first: Boolean, second: Boolean, third: Boolean)
