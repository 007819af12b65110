/*
 * Four plain constants, DEFAULT first, with no fields or behaviour.
 */
package com.fenvatec.biz_base.enums

enum class KnowledgeEnum {
    DEFAULT,
    COLLECT,
    KNOWLEDGE,
    AIKNOWLEDGE
}
