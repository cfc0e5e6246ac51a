/*
 * An empty class with no properties, methods or constructor arguments.
 */
package com.valdevik.app.bean

class TestInformationBean
