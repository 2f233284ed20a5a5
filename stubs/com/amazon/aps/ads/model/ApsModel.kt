// Stand-in for the Amazon APS SDK's init config and init status models.
package com.amazon.aps.ads.model

class ApsInitConfig

class ApsInitializationStatus
