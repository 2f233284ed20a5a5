// Stand-in for the ironSource SDK's test-suite activity type.
package com.ironsource.mediationsdk.testSuite

class TestSuiteActivity
