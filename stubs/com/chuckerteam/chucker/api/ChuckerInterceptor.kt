// Stand-in for Chucker's ChuckerInterceptor (not served here). Chucker shows the app's HTTP traffic
// in a notification and its own screens; this plain stand-in passes each request on unchanged.
package com.chuckerteam.chucker.api

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ChuckerInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
