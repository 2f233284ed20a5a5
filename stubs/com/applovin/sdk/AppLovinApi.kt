// Stand-in for the AppLovin SDK's public ad and listener types.
package com.applovin.sdk

interface AppLovinAd

interface AppLovinAdRewardListener

interface AppLovinPostbackListener
