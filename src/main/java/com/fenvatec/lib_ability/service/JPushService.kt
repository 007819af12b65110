/*
 * Declares JPushService as an empty class with no members or supertype.
 */
package com.fenvatec.lib_ability.service

class JPushService
